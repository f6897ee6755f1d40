/*
 * Tree node contract with label, parent, size, node attachment and a resource-request test.
 */
package app.model

import app.ads.signals.ResourceRequest

interface TreeNode {
    val size: Int get
    fun accept(request: ResourceRequest): Boolean
    fun attach(node: TreeNode?)
    val label: String get
    val parent: TreeNode? get
}
