/*
 * Builds a tree of aggregation nodes in which each node records the path of problem elements from
 * its root down to itself, plus an enabled flag, an operator id and a weight. Constructing a child
 * links it into its parent's children list, so the tree grows only through the constructor. Weight
 * validation sums the weights of the enabled children and accepts a total within 1e-6 of one.
 */
package dradelia.entity.aggregation;

import dradelia.entity.problemelement.entities.ProblemElement;

import java.util.ArrayList;
import java.util.List;

public class AggregationItem {
	private AggregationItem parent;
	private List<AggregationItem> children = new ArrayList<AggregationItem>();
	private ProblemElement element1;
	private ProblemElement element2;
	private ProblemElement element3;
	private boolean enabled = true;
	private String operatorId;
	private double weight;

	/**
	 * A root keeps only element1, and a child copies its parent's path and puts its own element in
	 * the next slot, so alternative, criterion and expert nodes fill element1, element2 and
	 * element3.
	 */
	public AggregationItem(AggregationItem parent, ProblemElement element) {
		this.parent = parent;
		if(parent==null) {
			element1 = element;
		}else {
			parent.children.add(this);
			element1 = parent.element1;
			if(parent.element2==null) {
				element2 = element;
			}else {
				element2 = parent.element2;
				element3 = element;
			}
		}
	}

	/**
	 * Returns the deepest filled slot, which is the element this node was built for.
	 */
	public ProblemElement getFinalItem() {
		if(element3!=null) {
			return element3;
		}
		return (element2!=null) ? element2 : element1;
	}

	public ProblemElement getElement3() {
		return element3;
	}

	public AggregationItem getParent() {
		return parent;
	}

	public List<AggregationItem> getChildren() {
		return children;
	}

	public boolean hasChildren() {
		return !children.isEmpty();
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	/**
	 * A node with no enabled children sums to zero and fails, while enabled weights 0.7 and 0.3
	 * pass.
	 */
	public boolean validateWeights() {
		double sum = 0;
		for(AggregationItem child : children) {
			if(child.isEnabled()) {
				sum += child.getWeight();
			}
		}
		return Math.abs(sum - 1) < 1e-6;
	}

	public boolean validateParentWeights() {
		return (parent==null) ? true : parent.validateWeights();
	}
}
