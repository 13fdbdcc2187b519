/*
 * Builds one shared help window that shows an HTML user manual from the classpath in a read-only,
 * scrollable editor pane. getInstance creates it lazily, and the private constructor lays out
 * components, centers the frame and loads the page, logging failures instead of throwing.
 */
package tutorial;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import tratamiento.ficheros.FicheroLog;

public class FrmAyuda extends JFrame {
	private static FrmAyuda instance=null;
  private BorderLayout borderLayout1 = new BorderLayout();
  private JScrollPane manualScroll = new JScrollPane();
  private JEditorPane docTxt = new JEditorPane();

	/**
	 * Synchronized so concurrent first calls cannot create two frames.
	 */
	public static synchronized FrmAyuda getInstance(){
		if(instance==null) instance=new FrmAyuda();
		return instance;
	}
	
	private FrmAyuda() {
  	try{
    	jbInit();
    	// Must follow jbInit, because centering reads the size set there.
    	posicionarVentana();
    	adaptar();
    } catch(Exception e){e.printStackTrace();  	FicheroLog.guardarLog(e.getMessage());}
  }
  private void jbInit() throws Exception{
    this.getContentPane().setLayout(borderLayout1);
    this.setSize(new Dimension(689, 628));
    this.setTitle("Ayuda - manual de usuario");
    this.setIconImage(new ImageIcon(getClass().getResource("/imaging/imgOtras/Logo.GIF")).getImage());
    docTxt.setEditable(false);
    docTxt.addHyperlinkListener(new Vinculo());
    manualScroll.getViewport().add(docTxt, null);
    this.getContentPane().add(manualScroll, BorderLayout.CENTER);
  }
 
  private void posicionarVentana(){
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = getSize();
    // Clamping keeps the offsets below from going negative; a 689x628 frame on a 1024x768 screen
    // lands at (167, 70).
    if (frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }
    setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
  }

  private void adaptar(){
  	this.setTitle("Ayuda");
  	try{
    	// A load failure is caught and logged, leaving the pane empty.
    	docTxt.setPage(this.getClass().getResource("/tutorial/Manual.htm"));
  	} catch(Exception e){e.printStackTrace();  	FicheroLog.guardarLog(e.getMessage());}
  }
}
