package tratamiento.imagenes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.media.jai.JAI;
import javax.media.jai.PlanarImage;

import tratamiento.ficheros.FicheroLog;

/**
 * An Imagen that also holds its pixels as a PlanarImage and saves or loads itself by Java
 * serialization. After construction, ruta names the save file, not the picture.
 */
public class ImagenGrafica extends Imagen implements Serializable{

	private PlanarImage source = null; //objeto de Java que almacena los datos de la imagen trabajada y se transforma en BufferedImage dependiendo de la operación
	/**
	 * Starts true, so a new image counts as unsaved until guardar or cargarImagen succeeds.
	 */
	private boolean hayCambios = true; //true si se han realizado cambios en la imagen
	private boolean mostrarVistas = true;
	
	/**
	 * Constructor por defecto, no cumplimenta ni los atributos de Ruta ni de Source.
	 */
	public ImagenGrafica(){
		super();
	}
	
	/**
	 * Constructor que recibe los datos del fichero y se los asigna a los Objetos propios.
	 * @param nombre String
	 * @param ruta String
	 */
	public ImagenGrafica(String nombre,String ruta){
		super(nombre,ruta);
		File f = new File(ruta);
		// Pixels load only from an existing, readable file; otherwise source stays null.
		if(f.exists() &&f.canRead()){
			source = JAI.create("fileload",ruta); //creamos el objeto PlanarImage para poder trabajar con la imagen a traves de los pixeles
		}
		// Cleared after loading, so ruta later holds the save path set by guardar(String) or
		// cargarImagen.
		super.setRuta(""); //dejamos la ruta vacía
	}
	
	/**
	 * Coge los datos del objeto Imagen/ImagenGrafica y los almacena como un objeto ImagenGrafica.
	 * @param img
	 */
	public ImagenGrafica(Imagen img){
		super(img);
		// The pixels load from a readable file at img's ruta, whatever img's class.
		File f = new File(img.getRuta());
		if(f.exists() &&f.canRead()){
			source = JAI.create("fileload",img.getRuta()); //creamos el objeto PlanarImage para poder trabajar con la imagen a traves de los pixeles
		}
		super.setRuta(""); //dejamos la ruta vacía
	}
	
	/**
	 * Coloca un objeto PlanarImage para poder trabajar con la imagen.
	 * @param source PlanarImage es un objeto con los datos de pixel de la imagen
	 */
	public void setSource(PlanarImage source) {
		this.source = source;
	}
	
	/**
	 * @return PlanarImage objeto con los datos de pixel de la imagen
	 */
	public PlanarImage getSource() {
		return source;
	}
	
	/**
	 * Añade a la propiedad hayCambios para saber si la imagen ha sufrido algun cambio.
	 * @param hayCambios boolean es un boolean para deducir el estado de la imagen 
	 */
	public void setCambios(boolean hayCambios){
		this.hayCambios = hayCambios;
	}
	
	/**
	 * @param mostrarVistas boolean permite determinar si el usuario quiere que se vea la vista previa al seleccionar la imagen.
	 */
	public void setMostrarVistas(boolean mostrarVistas){
		this.mostrarVistas = mostrarVistas;
	}
	
	/**
	 * @return boolean permite determinar si el usuario quiere que se vea la vista previa al seleccionar la imagen.
	 */
	public boolean getMostrarVistas(){
		return mostrarVistas;
	}
	
	/**
	 * @return boolean Determina si se ha modificado la imagen desde su apertura 
	 */
	public boolean hayCambios(){
		return hayCambios;
	}
	
	/**
	 * Guarda los datos del objeto ImagenGrafica en un fichero Binario.
	 * @return boolean True si se ha podido guardar satisfactoriamente y false en caso contrario
	 */
	public boolean guardar(){
		File f = new File(super.getRuta());
		boolean guardado = false;
		ObjectOutputStream esc = null;
		// A path that cannot be opened returns false without logging; any other error is printed
		// and logged, and also returns false.
		try {
			// Overwrites any existing file at this path.
			esc = new ObjectOutputStream(new FileOutputStream(f));//construye el objeto de escritura
			esc.writeObject(this); //escribe el objeto ImagenGrafica
			esc.flush(); //vuelca los datos pendientes al fichero
			esc.close();
			hayCambios = false;
			guardado = true;
		} catch (FileNotFoundException e) { //si no encuentra el archivo no hace nada
			//no se puede crear porque no se encuentra el archivo
		}catch(Exception e){ //Si produce cualquier otro error se registra en el log
			e.printStackTrace();
			FicheroLog.guardarLog(e.getMessage());
		}finally{ //cierra el fichero aunque falle la escritura
			try{ if(esc != null) esc.close(); }catch(Exception e){}
		}
		return guardado;
	}
	
	/**
	 * Guarda los datos del objeto ImagenGrafica en un fichero Binario.
	 * @param url String es la ruta del archivo
	 * @return boolean True si se ha podido guardar satisfactoriamente y false en caso contrario
	 */
	public boolean guardar(String url){
		boolean guardado = false;
		File f = new File(url);
		ObjectOutputStream esc = null;
		String rutaAnterior = super.getRuta();
		super.setRuta(url); //el fichero guarda su propia ruta
		try {
			esc = new ObjectOutputStream(new FileOutputStream(f));//construye el objeto de escritura
			esc.writeObject(this); //escribe el objeto ImagenGrafica
			esc.flush(); //vuelca los datos pendientes al fichero
			esc.close();
			hayCambios = false;
			guardado = true;
		} catch (FileNotFoundException e){
			//no se puede crear porque no se encuentra el archivo
		}catch(Exception e){ //Si produce cualquier otro error se registra en el log
			e.printStackTrace();
			FicheroLog.guardarLog(e.getMessage());
		}finally{ //cierra el fichero aunque falle la escritura
			try{ if(esc != null) esc.close(); }catch(Exception e){}
		}
		// A failed save keeps the previous path.
		if(!guardado) super.setRuta(rutaAnterior);
		return guardado;
	}
	
	/**
	 * Carga los datos del objeto ImagenGrafica del fichero Binario.
	 * @param f File es la ruta del archivo de donde se cargan los datos
	 * @return boolean True si se ha cargado correctamente
	 */
	public boolean cargarImagen(File f) {
		boolean cargado = false;
		ObjectInputStream lector = null;
		try {
			lector = new ObjectInputStream(new FileInputStream(f));
			// Set before readObject: only classes from the listed packages are accepted and !*
			// rejects the rest, so a new field of another type makes loading fail.
			lector.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
					"tratamiento.**;java.**;javax.media.jai.**;com.sun.media.jai.**;!*")); //solo admite las clases que forman una ImagenGrafica
			
			// A file holding another type throws ClassCastException, which is logged and returns
			// false.
			ImagenGrafica img = (ImagenGrafica) lector.readObject(); //lee el objeto ImagenGrafica
			
			
			//Asigna los valores del objeto ImagenGrafica leido a los atributos de este objeto
			this.setNombre(img.getNombre());
			// Values are copied into this object rather than replacing it, so references others
			// hold to it stay valid.
			this.setRuta(img.getRuta());
			this.setEscalaInf(img.getEscalaInf());
			this.setEscalaSup(img.getEscalaSup());
			this.setTamañoH(img.getTamañoH());
			this.setTamañoV(img.getTamañoV());
			this.setMedida(img.getMedida());
			this.setSource(img.source);
			// Loaded data counts as unchanged.
			this.setCambios(false);	
			this.setMostrarVistas(img.getMostrarVistas());
			cargado = true;
			lector.close();
			
			
		} catch (FileNotFoundException e) {//no se puede cargar porque no se encuentra el archivo
			//si no encuentra el archivo no hace nada
		}catch(Exception e){ //Si produce cualquier otro error se registra en el log
			e.printStackTrace();
			FicheroLog.guardarLog(e.getMessage());
		}finally{ //cierra el fichero aunque falle la lectura
			try{ if(lector != null) lector.close(); }catch(Exception e){}
		}
		
		return cargado;
	}
	
}
