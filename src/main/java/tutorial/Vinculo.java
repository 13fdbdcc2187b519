package tutorial;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import tratamiento.ficheros.FicheroLog;

/**
 * Sigue los vinculos del manual: muestra la pagina del vinculo en el JEditorPane que lo envia
 * (un vinculo a un ancla del manual se desplaza hasta ella).
 */
public class Vinculo implements HyperlinkListener {

  public void hyperlinkUpdate(HyperlinkEvent e){
    if(e.getEventType() == HyperlinkEvent.EventType.ACTIVATED){ //solo al pulsar el vinculo
      JEditorPane pane = (JEditorPane)e.getSource();
      try{
        pane.setPage(e.getURL()); //con la misma pagina solo se desplaza hasta el ancla
      } catch(Exception ex){ex.printStackTrace();  	FicheroLog.guardarLog(ex.getMessage());}
    }
  }
}
