/*
 * Runs each function of the library on one picture from the command line: it reads the file named
 * by the first argument, scales it to 256x256 and writes every result as a PNG into the folder
 * named by the second argument. The B/N result byn is produced first because the three difference
 * functions then compare it with the scaled picture. Afterwards the work is saved as a .bin file
 * beside the PNGs, reopened into a fresh ImagenGrafica and its reloaded fields are printed. With a
 * display, the help window is opened last and closing it ends the program.
 */
package ejemplo;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

import tratamiento.imagenes.Imagen;
import tratamiento.imagenes.ImagenGrafica;
import tratamiento.pixeles.Diferencias;
import tratamiento.pixeles.Pintar;
import tratamiento.pixeles.Pixelar;
import tutorial.FrmAyuda;

/**
 * Ejemplo del programa que llama a la biblioteca: trabaja una imagen con cada funcion y
 * guarda los resultados como PNG en la carpeta de salida.
 * Uso: java -cp target/classes ejemplo/Ejemplo.java imagen carpetaSalida
 */
public class Ejemplo {

	public static void main(String[] args) throws IOException{
		// Both arguments are required; with fewer the method only prints the usage and returns.
		if(args.length < 2){
			System.out.println("Uso: java -cp target/classes ejemplo/Ejemplo.java imagen carpetaSalida");
			return;
		}
		File fichero = new File(args[0]);
		if(!fichero.isFile()){
			System.out.println("No existe la imagen " + args[0]);
			return;
		}
		File salida = new File(args[1]);
		// The result of mkdirs is not checked, so a folder that cannot be created shows up as an
		// IOException from the first write.
		salida.mkdirs(); //crea la carpeta de salida si falta

		// The name keeps the extension, so foto.png later gives the work file foto.png.bin.
		Imagen imagen = new Imagen(fichero.getName(), fichero.getPath());
		System.out.println("Imagen " + imagen.getNombre() + ": " + imagen.getTamañoH() + " x " + imagen.getTamañoV());
		ImagenGrafica grafica = new ImagenGrafica(imagen);

		//las funciones de pixel trabajan sobre 256x256 pixeles
		BufferedImage bf = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = bf.createGraphics();
		// The picture is stretched to 256x256 whatever its proportions, so a 5x3 picture fills the
		// whole square.
		g2d.drawImage(grafica.getSource().getAsBufferedImage(), 0, 0, 256, 256, null);
		g2d.dispose();

		// Blocks of 8 pixels with threshold 0.5. The count is printed right after each B/N call
		// because every call replaces the count that devuelveContPixel reports.
		BufferedImage byn = Pixelar.pixelaCuadradoBYN(bf, 8, 0.5);
		escribir(byn, salida, "pixelaCuadradoBYN");
		System.out.println("Cuadrados negros: " + Pixelar.devuelveContPixel());
		escribir(Pixelar.pixelaTriangularBYN(bf, 8, 0.5), salida, "pixelaTriangularBYN");
		System.out.println("Triangulos negros: " + Pixelar.devuelveContPixel());
		escribir(Pixelar.pixelaCuadradoColor(bf, 8), salida, "pixelaCuadradoColor");
		escribir(Pixelar.pixelaTriangularColor(bf, 8), salida, "pixelaTriangularColor");
		BufferedImage copia = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
		// Without this copy the red grid would end up in bf and would then show in every
		// difference image below.
		copia.setData(bf.getData()); //pintaMallado pinta sobre la imagen que recibe
		escribir(Pintar.pintaMallado(copia, 16, Color.RED), salida, "pintaMallado");
		// Each difference call compares the scaled original bf with its B/N version byn.
		escribir(Diferencias.mostrarDiferenciasTotal(bf, byn, Color.GREEN, Color.BLUE), salida, "mostrarDiferenciasTotal");
		escribir(Diferencias.mostrarDiferenciasParcial(bf, byn, Color.GREEN, Color.BLUE, Color.RED), salida, "mostrarDiferenciasParcial");
		escribir(Diferencias.muestraDiferenciasGris(bf, byn, Color.RED), salida, "muestraDiferenciasGris");
		for(char tipo : new char[]{'r', 'g', 'b'}){
			escribir(Diferencias.muestraComponente(tipo, bf), salida, "muestraComponente_" + tipo);
		}

		File trabajo = new File(salida, imagen.getNombre() + ".bin");
		// guardar reports success as a boolean, and that value is printed as is.
		System.out.println("Guardado en " + trabajo + ": " + grafica.guardar(trabajo.getPath()));
		ImagenGrafica abierta = new ImagenGrafica();
		// When loading fails, cargarImagen returns false and nothing is printed.
		if(abierta.cargarImagen(trabajo)){
			BufferedImage pixeles = abierta.getSource().getAsBufferedImage();
			// After loading, the path is the .bin file and no changes are pending.
			System.out.println("Abierto " + abierta.getNombre() + ": " + abierta.getTamañoH() + " x " + abierta.getTamañoV()
					+ ", pixeles " + pixeles.getWidth() + " x " + pixeles.getHeight() + ", ruta " + abierta.getRuta()
					+ ", cambios " + abierta.hayCambios());
		}

		if(!GraphicsEnvironment.isHeadless()){ //con pantalla se abre la ayuda y al cerrarla se acaba
			FrmAyuda ayuda = FrmAyuda.getInstance();
			// EXIT_ON_CLOSE ends the JVM when the help is closed; without a display main just
			// returns after the prints.
			ayuda.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			ayuda.setVisible(true);
		}
	}

	private static void escribir(BufferedImage bf, File carpeta, String nombre) throws IOException{
		// An existing PNG with the same name is overwritten.
		ImageIO.write(bf, "png", new File(carpeta, nombre + ".png"));
		System.out.println("Escrito " + nombre + ".png");
	}
}
