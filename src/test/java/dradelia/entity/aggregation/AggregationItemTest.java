/*
 * Checks the weight rule of AggregationItem on a root with two expert children, including how
 * disabling a child drops it from the sum.
 */
package dradelia.entity.aggregation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dradelia.entity.problemelement.entities.Alternative;
import dradelia.entity.problemelement.entities.Expert;

import org.junit.Test;

public class AggregationItemTest {
	@Test
	public void weightsOfEnabledChildrenMustAddUpToOne() {
		AggregationItem root = new AggregationItem(null, new Alternative("A"));
		AggregationItem first = new AggregationItem(root, new Expert("E1"));
		AggregationItem second = new AggregationItem(root, new Expert("E2"));
		first.setWeight(0.7);
		second.setWeight(0.3);
		assertTrue(first.validateParentWeights());

		// With the second child disabled only 0.7 counts and fails, then 1 passes and 0.9 fails
		// again.
		second.setEnabled(false);
		assertFalse(root.validateWeights());
		first.setWeight(1);
		assertTrue(root.validateWeights());
		first.setWeight(0.9);
		assertFalse(root.validateWeights());

		// The root has no parent, so this holds whatever the weights.
		assertTrue(root.validateParentWeights());
	}
}
