package tratamiento.imagenes;

import java.io.File;
import java.io.Serializable;

import javax.swing.ImageIcon;

/**
 * Permite trabajar de una manera generica con las imagenes necesarias
 *
 */
public class Imagen implements Serializable{

	/**
	 * These fields are written out with every serialized ImagenGrafica, since this class is
	 * Serializable; renaming or retyping them changes the stored form.
	 */
	private String nombre;//nombre de la imagen
	private String ruta; //ruta de la imagen
	private int escalaInf; //escala inferior de la imagen
	private int escalaSup; //escala superior de la imagen
	private double tamañoH;//tamaño horizontal de la imagen
	private double tamañoV;//tamaño vertical de la imagen
	private String medida; //medida en la que se presenta la imagen

	/**
	 * Constructor por defecto.
	 */
	public Imagen(){
		nombre = "";
		ruta = "";
		escalaInf = 1;
		escalaSup = 1;
		tamañoH = 0.0;
		tamañoV = 0.0;
		medida = "";
	}

	/**
	* Constructor a traves de un nombre y un path.
	* @param nombre String es el nombre de la imagen
	* @param ruta String es la ruta donde se encuentra la imagen
	*/
	public Imagen(String nombre, String ruta){
		// this() sets every field first, so the escalas stay 1 and the sizes stay 0.0 unless the
		// file exists.
		this();
		this.nombre = nombre;
		this.ruta = ruta;
		if(existeFichero()){
			ImageIcon img = new ImageIcon(ruta);
			// If the file exists but cannot be decoded, ImageIcon reports -1 for both width and
			// height.
			tamañoH = img.getIconWidth();
			tamañoV = img.getIconHeight(); 
		}
	}

	/**
	 * Constructor a traves de otro objeto Imagen.
	 * @param img Imagen es la imagen de origen de la cual queremos obtener los datos
	 */
	public Imagen(Imagen img){
		// img must not be null; every field is copied, including the scales and sizes.
		this.nombre = img.nombre;
		this.ruta = img.ruta;
		this.tamañoH = img.getTamañoH();
		this.tamañoV = img.getTamañoV();
		this.medida = img.getMedida();
		this.escalaInf = img.getEscalaInf();
		this.escalaSup = img.getEscalaSup();
	}

	/**Nombre de la imagen
	 * @param nombre String es el nombre que le queremos dar a la imagen
	 */
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	
	/**
	 * @return String Nombre de la imagen.
	 */
	public String getNombre() {
		return nombre;
	}
	
	/**
	 * Ruta de la imagen
	 * @param ruta String es la ruta de la imagen de origen
	 */
	public void setRuta(String ruta) {
		this.ruta = ruta;
	}
	
	/**
	 * @return String Ruta en la que se encuentra el archivo de la imagen.
	 */
	public String getRuta() {
		return ruta;
	}
	
	/**
	 * Es la escala minima de la imagen.
	 * @param escalaInf int escala minima
	 */
	public void setEscalaInf(int escalaInf) {
		this.escalaInf = escalaInf;
	}
	
	/**
	 * @return int Escala Inferior da la euscala de la imagen.
	 */
	public int getEscalaInf() {
		return escalaInf;
	}
	
	/**
	 * Es la escala máxima de la imagen.
	 * @param escalaSup int escala máxima
	 */
	public void setEscalaSup(int escalaSup) {
		this.escalaSup = escalaSup;
	}
	
	/**
	 * @return int Escala Superior de la imagen.
	 */
	public int getEscalaSup() {
		return escalaSup;
	}
	
	/**
	 * Ancho horizontal de la imagen.
	 * @param tamañoH double ancho horizontal de la imagen
	 */
	public void setTamañoH(double tamañoH) {
		this.tamañoH = tamañoH;
	}
	
	/**
	 * @return double Ancho horizontal de la imagen.
	 */
	public double getTamañoH() {
		return tamañoH;
	}
	
	/**
	 * Ancho vertical de la imagen.
	 * @param tamañoV double ancho vertical de la imagen
	 */
	public void setTamañoV(double tamañoV) {
		this.tamañoV = tamañoV;
	}
	
	/**
	 * @return double Ancho vertical de la imagen.
	 */
	public double getTamañoV() {
		return tamañoV;
	}
	
	/**
	 * Medida del tamaño (m2,km2 etc...).
	 * @param medida String es la medida de la imagen
	 */
	public void setMedida(String medida) {
		this.medida = medida;
	}
	
	/**
	 * @return String Medida de la imagen (medición en m2, Km2, etc...)
	 */
	public String getMedida() {
		return medida;
	}

	/**
	 * @return ImageIcon Icono de Java con la imagen.
	 */
	public ImageIcon getImg() {
		// Returns null when no file is at ruta, and builds a new ImageIcon on each call.
		ImageIcon res = null;
		if(existeFichero()){
			res = new ImageIcon(ruta);
		}
		return res;
	}
	
	/**
	 * @return boolean True si el archivo de la ruta existe.
	 */
	public boolean existeFichero(){		
		// ruta must not be null, as new File(null) throws NullPointerException.
		File f = new File(ruta);
		return f.exists();
	}
}
