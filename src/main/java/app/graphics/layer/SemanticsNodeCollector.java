/*
 * Collects into matches the config of each child of the start node that the predicate accepts. The
 * children come from AccessibilityNode.getChildren called with argument 4. The start node's root
 * is kept alongside, and all the work happens once in the constructor.
 */
package app.graphics.layer;

import collections.SemanticsConfigSet;
import collections.SemanticsIds;
import collections.SemanticsPredicate;

import java.util.List;

import semantics.AccessibilityNode;
import semantics.SemanticsRoot;

public final class SemanticsNodeCollector {
	public final SemanticsRoot root;
	public final SemanticsConfigSet matches;

	public SemanticsNodeCollector(AccessibilityNode start, SemanticsPredicate predicate) {
		this.root = start.root;
		int[] ids = SemanticsIds.ids;
		this.matches = new SemanticsConfigSet();
		List<AccessibilityNode> children = AccessibilityNode.getChildren(start, 4);
		int size = children.size();
		for (int i2 = 0; i2 < size; i2++) {
			AccessibilityNode semanticsNode = children.get(i2);
			if (predicate.test(semanticsNode.config)) {
				this.matches.add(semanticsNode.config);
			}
		}
	}
}
