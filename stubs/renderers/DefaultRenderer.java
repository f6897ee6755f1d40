// Stand-in for the rendering library's default renderer: a plain Renderer that draws nothing.
package renderers;

import rendering.Renderer;

public class DefaultRenderer implements Renderer {
}
