/*
 * Holds the background colours for neutral, valid and invalid cells, and loads icons from
 * /icons/<key>.png on the classpath.
 */
package dradelia.model.ui.service;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Color;

public class UiService {
	public static final Color COLOR_BG_NORMAL = new Color(255, 255, 255);
	public static final Color COLOR_BG_SUCCESS = new Color(200, 240, 200);
	public static final Color COLOR_BG_WRONG = new Color(250, 200, 200);

	public static ImageDescriptor getImage(String key) {
		return ImageDescriptor.createFromURL(UiService.class.getResource("/icons/" + key + ".png"));
	}
}
