package tratamiento.ficheros;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Calendar;

/**
 * Almacena o guarda el log de la aplicacion, la cual está dentro de la carpeta log/log.err
 *
 */
public class FicheroLog {

	/**
	 * Crea o escribe en el fichero log/log.err un log 
	 * @param error String es el log
	 */
	public static void guardarLog(String error){ //tratamiento del log de la aplicación
		File f = new File("log/log.err");
		BufferedWriter escritor = null;
		try{
			// Opens in append mode, so earlier entries are kept; if the log folder is missing, the
			// writer throws and only a stack trace is printed.
			escritor = new BufferedWriter(new FileWriter(f, true));
			escritor.newLine();
			escritor.newLine();
			escritor.write(Calendar.getInstance().getTime().toString());
			escritor.newLine();
			escritor.write(String.valueOf(error)); //un error sin mensaje queda como "null"
			escritor.flush();
			escritor.close();
		}catch(Exception e ){
			e.printStackTrace();
		}finally{ //cierra el fichero aunque falle la escritura
			try{ if(escritor != null) escritor.close(); }catch(Exception e){ e.printStackTrace(); }
		}
	}
}
