// Stand-in for the rendering library's renderer type, which RendererFactory creates; a renderer is not rebuilt here.
package rendering;

public interface Renderer {
}
