/*
 * Drives the aggregation view through real SWT widgets: each test builds one root, one criterion
 * and three experts, opens the view in a shell, then reads cell texts, images and backgrounds or
 * simulates clicks and typed edits. Events are drained with dispatch after every action, so that
 * cell editors and refreshes have run before the assertions. The cases fix which colour a row's
 * weight cell takes, which cells open which editor and how typed weights are parsed.
 */
package dradelia.method.common.phase.collectweightsaggregation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import dradelia.entity.aggregation.AggregationItem;
import dradelia.entity.problemelement.entities.Alternative;
import dradelia.entity.problemelement.entities.Criterion;
import dradelia.entity.problemelement.entities.Expert;
import dradelia.method.common.phase.collectweightsaggregation.ui.messages.Messages;
import dradelia.model.ui.service.UiService;

import java.util.Arrays;
import java.util.HashMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CollectWeightsAggregationUiTest {
	private Shell shell;
	private Tree tree;
	private AggregationItem root, criterion, expert1, expert2, expert3;

	@Before
	public void open() {
		Messages messages = new Messages();
		// Headers are left empty, and only the operator prompt text is asserted.
		messages.Element = messages.Enabled = messages.Operator = messages.Weight = "";
		messages.Select_operator = "Select operator";
		HashMap<String, String> operators = new HashMap<String, String>();
		operators.put("Arithmetic mean", "mean");
		operators.put("Minimum", "min");

		// Root: criterion (1, mean): experts 0.25, 0.5 and a disabled 0.25.
		root = new AggregationItem(null, new Alternative("A"));
		criterion = new AggregationItem(root, new Criterion("C"));
		criterion.setWeight(1);
		criterion.setOperatorId("mean");
		expert1 = new AggregationItem(criterion, new Expert("E1"));
		expert1.setWeight(0.25);
		expert2 = new AggregationItem(criterion, new Expert("E2"));
		expert2.setWeight(0.5);
		expert3 = new AggregationItem(criterion, new Expert("E3"));
		expert3.setWeight(0.25);
		expert3.setEnabled(false);

		// The display is shared across tests, and close disposes only the shell.
		shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
		new CollectWeightsAggregationUi(shell, messages, operators, Arrays.asList(root));
		shell.setSize(600, 300);
		shell.open();
		// The viewer's tree is the shell's only child.
		tree = (Tree) shell.getChildren()[0];
		dispatch();
	}

	@After
	public void close() {
		shell.dispose();
	}

	private void dispatch() {
		// Runs queued events until none are left, without ever sleeping.
		while(shell.getDisplay().readAndDispatch()) {
		}
	}

	// Rows in tree order: 0 root, 1 criterion, 2..4 experts.
	private TreeItem row(int index) {
		TreeItem item = tree.getItem(0);
		return (index == 0) ? item : (index == 1) ? item.getItem(0) : item.getItem(0).getItem(index - 2);
	}

	private void assertBackground(Color expected, int row, int column) {
		assertEquals(expected.getRGB(), row(row).getBackground(column).getRGB());
	}

	private void click(int row, int column) {
		// Selects the row and then sends a left mouse press to the centre of the cell, as a real
		// click would.
		tree.setSelection(row(row));
		Rectangle bounds = row(row).getBounds(column);
		Event event = new Event();
		event.button = 1;
		event.x = bounds.x + bounds.width / 2;
		event.y = bounds.y + bounds.height / 2;
		tree.notifyListeners(SWT.MouseDown, event);
		dispatch();
	}

	/**
	 * Cell editors sit among the tree's children, so the first visible one of the requested type
	 * is the open editor, and null means that no editor opened.
	 */
	private <T extends Control> T editor(Class<T> type) {
		for(Control control : tree.getChildren()) {
			if(control.isVisible() && type.isInstance(control)) {
				return type.cast(control);
			}
		}
		return null;
	}

	/**
	 * Column 3 is the weight column, and DefaultSelection commits the typed text as Enter would.
	 */
	private void typeWeight(int row, String text) {
		click(row, 3);
		Text editor = editor(Text.class);
		editor.setText(text);
		editor.notifyListeners(SWT.DefaultSelection, new Event());
		dispatch();
	}

	@Test
	public void elementColumnShowsFinalItemNameAndImage() {
		String[] names = { "A", "C", "E1", "E2", "E3" };
		for(int i = 0; i < names.length; i++) {
			assertEquals(names[i], row(i).getText(0));
			assertNotNull(row(i).getImage(0));
		}
		// A redrawn row reuses its image instead of creating a new one.
		Image image = row(2).getImage(0);
		click(2, 1);
		assertSame(image, row(2).getImage(0));
	}

	@Test
	public void enabledColumnShowsStateOnItsColour() {
		assertEquals("Enabled", row(2).getText(1));
		assertBackground(UiService.COLOR_BG_SUCCESS, 2, 1);
		assertEquals("Disabled", row(4).getText(1));
		assertBackground(UiService.COLOR_BG_WRONG, 4, 1);
	}

	@Test
	public void clickingEnabledTogglesRowAndRecolorsParent() {
		assertBackground(UiService.COLOR_BG_WRONG, 1, 3);
		// Enabling the third expert brings the criterion's sum from 0.75 to 1.
		click(4, 1);
		assertEquals("Enabled", row(4).getText(1));
		// Toggling happens on the click itself, so no editor is left open.
		assertEquals(null, editor(Control.class));
		assertBackground(UiService.COLOR_BG_SUCCESS, 1, 3);

		// A disabled parent loses its colour and leaves its own parent's sum.
		click(1, 1);
		assertBackground(UiService.COLOR_BG_NORMAL, 1, 3);
		assertBackground(UiService.COLOR_BG_WRONG, 0, 3);
	}

	@Test
	public void operatorColumnShowsNamePromptOrBlank() {
		// The criterion's id maps back to its name, the root without an id shows the prompt, and
		// an expert shows nothing.
		assertEquals("Arithmetic mean", row(1).getText(2));
		assertEquals("Select operator", row(0).getText(2));
		assertEquals("", row(2).getText(2));
	}

	@Test
	public void choosingOperatorStoresItsId() {
		click(0, 2);
		CCombo combo = editor(CCombo.class);
		combo.select(Arrays.asList(combo.getItems()).indexOf("Minimum"));
		combo.notifyListeners(SWT.DefaultSelection, new Event());
		dispatch();
		assertEquals("min", root.getOperatorId());
		assertEquals("Minimum", row(0).getText(2));

		// Expert rows get no operator editor.
		click(2, 2);
		assertEquals(null, editor(Control.class));
	}

	@Test
	public void weightColumnShowsWeightOnValidationColour() {
		// Each row's weight cell is coloured by its own children: the root's only child weighs 1
		// and passes, the criterion's enabled experts sum to 0.75 and fail, and the childless
		// experts stay neutral.
		assertEquals("1", row(1).getText(3));
		assertEquals("0.25", row(2).getText(3));
		assertBackground(UiService.COLOR_BG_SUCCESS, 0, 3);
		assertBackground(UiService.COLOR_BG_WRONG, 1, 3);
		assertBackground(UiService.COLOR_BG_NORMAL, 2, 3);
		assertBackground(UiService.COLOR_BG_NORMAL, 4, 3);
	}

	@Test
	public void typedWeightIsParsedAndParentFollows() {
		// Empty text parses to 0, while "5" and "25" are scaled below one to 0.5 and 0.25, so the
		// criterion's sum moves between 1 and 0.75.
		typeWeight(2, "");
		assertEquals(0, expert1.getWeight(), 0);
		typeWeight(2, "5");
		assertEquals(0.5, expert1.getWeight(), 0);
		assertBackground(UiService.COLOR_BG_SUCCESS, 1, 3);
		typeWeight(2, "25");
		assertEquals(0.25, expert1.getWeight(), 0);
		assertBackground(UiService.COLOR_BG_WRONG, 1, 3);
		typeWeight(2, "0.5");
		assertEquals(0.5, expert1.getWeight(), 0);
		assertBackground(UiService.COLOR_BG_SUCCESS, 1, 3);
	}
}
