/*
 * Named base type for the alternatives, criteria and experts in an aggregation path.
 */
package dradelia.entity.problemelement.entities;

public class ProblemElement {
	private String name;

	public ProblemElement(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
