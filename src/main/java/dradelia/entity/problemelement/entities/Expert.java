/*
 * Problem element kind that ProblemElementHelper's fallback maps to the expert image.
 */
package dradelia.entity.problemelement.entities;

public class Expert extends ProblemElement {
	public Expert(String name) {
		super(name);
	}
}
