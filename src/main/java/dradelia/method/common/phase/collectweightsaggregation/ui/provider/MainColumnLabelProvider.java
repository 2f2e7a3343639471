package dradelia.method.common.phase.collectweightsaggregation.ui.provider;

import dradelia.entity.aggregation.AggregationItem;
import dradelia.entity.problemelement.entities.ProblemElementHelper;
import dradelia.model.ui.service.UiService;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Image;

public class MainColumnLabelProvider extends ColumnLabelProvider {
	
	public String getText(Object element) {
		AggregationItem item = ((AggregationItem) element);

		// Rows show the wrapped final item's name, not the AggregationItem itself.
		return item.getFinalItem().getName();
	}
	public Image getImage(Object element) {
		AggregationItem item = ((AggregationItem) element);
		String image = ProblemElementHelper.getImage(item.getFinalItem());
		// ProblemElementHelper picks the image key for the final item. UiService resolves it, and
		// the shared resource manager keeps one Image per key until the display is disposed.
		return JFaceResources.getResources().createImage(UiService.getImage(image));
	}
}
