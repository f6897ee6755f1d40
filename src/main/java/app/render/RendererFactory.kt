/*
 * Overrides createRenderer so each call returns a new DefaultRenderer.
 */
package app.render

import base.BaseRenderer
import renderers.DefaultRenderer
import rendering.Renderer

open class RendererFactory: BaseRenderer() {
	override fun createRenderer(): Renderer {
		return DefaultRenderer()
	}
}
