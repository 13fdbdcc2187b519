/*
 * Opens the single help window and checks its title, its icon and that its editor shows
 * Manual.htm. It then fires an activation of the index link "#log" and checks that the view
 * scrolls to the "log" anchor without writing to the error log. The test needs a display.
 */
package tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.io.File;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import org.junit.Test;

public class FrmAyudaTest {

	@Test
	public void muestraElManualYSigueSusVinculos() throws Exception {
		File log = new File("log/log.err");
		// The log length is taken before opening, so the final check catches any error logged
		// during the test.
		long tamLog = log.length();
		FrmAyuda ayuda = FrmAyuda.getInstance();
		// The window is shown on the event thread, waiting until it is done.
		SwingUtilities.invokeAndWait(() -> ayuda.setVisible(true));
		try {
			assertEquals("Ayuda", ayuda.getTitle());
			assertNotNull(ayuda.getIconImage());
			JScrollPane scroll = (JScrollPane) ayuda.getContentPane().getComponent(0);
			JEditorPane doc = (JEditorPane) scroll.getViewport().getView();
			URL manual = doc.getPage();
			assertTrue(manual.getPath().endsWith("/tutorial/Manual.htm"));
			// Waits at most 100 x 50 ms, that is 5 seconds, for the last section to appear.
			for (int i = 0; i < 100 && !doc.getText().contains("Registro de errores"); i++) {
				Thread.sleep(50); //el manual se carga en segundo plano
			}
			assertTrue(doc.getText().contains("Registro de errores"));
			assertEquals(0, doc.getVisibleRect().y);

			// Pulsa el vinculo del indice a la ultima seccion
			HTMLDocument html = (HTMLDocument) doc.getDocument();
			// Both stay -1 until found: vinculo is the first href "#log", and ancla is the last
			// element named "log".
			int vinculo = -1, ancla = -1;
			for (HTMLDocument.Iterator a = html.getIterator(HTML.Tag.A); a.isValid(); a.next()) {
				if (vinculo < 0 && "#log".equals(a.getAttributes().getAttribute(HTML.Attribute.HREF))) {
					vinculo = a.getStartOffset();
				}
				if ("log".equals(a.getAttributes().getAttribute(HTML.Attribute.NAME))) {
					ancla = a.getStartOffset();
				}
			}
			// Builds the event that a click on that link would send, with the URL resolved against
			// the manual's URL.
			HyperlinkEvent pulsar = new HyperlinkEvent(doc, HyperlinkEvent.EventType.ACTIVATED,
					new URL(manual, "#log"), "#log", html.getCharacterElement(vinculo));
			SwingUtilities.invokeAndWait(() -> doc.fireHyperlinkUpdate(pulsar));
			// This empty task runs only after the work queued while handling the link, so the view
			// is read once the scroll is done.
			SwingUtilities.invokeAndWait(() -> { });
			Rectangle visible = doc.getVisibleRect();
			assertTrue(visible.y > 0);
			// The anchor's position must fall inside the visible area, not just somewhere below
			// the top.
			assertTrue(visible.contains(doc.modelToView2D(ancla).getBounds().getLocation()));
			assertEquals(tamLog, log.length());
		} finally {
			// The window is disposed even when an assertion fails, so it does not outlive the
			// test.
			ayuda.dispose();
		}
	}
}
