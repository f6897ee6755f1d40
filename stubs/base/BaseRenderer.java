// Stand-in for the rendering library's renderer factory base: subclasses choose the Renderer that createRenderer makes.
package base;

import rendering.Renderer;

public abstract class BaseRenderer {
    public abstract Renderer createRenderer();
}
