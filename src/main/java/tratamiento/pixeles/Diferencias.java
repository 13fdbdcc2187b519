package tratamiento.pixeles;

import java.awt.Color;
import java.awt.image.BufferedImage;

/**
 * Clase con funciones que trabajan con las
 * diferencias entre varias imagenes.
 *
 */
public class Diferencias {
	
	/**
	 * Devuelve una imagen donde las diferencias se ven en colores, además
	 * reconoce colores grises por si las imagenes tienen zonas blancas que provoquen
	 * demasiados blancos en la imagen.
	 * @param bufimg BufferedImage es la imagen a trabajar
	 * @param bufbyn BufferedImage es la imagen B/N a trabajar
	 * @param colornew Color es el color para nuevas diferencias
	 * @param colordes Color es color para diferencias ya encontradas
	 * @return BufferedImage imagen con las diferencias coloreadas
	 */
	public static BufferedImage mostrarDiferenciasTotal(BufferedImage bufimg, BufferedImage bufbyn, Color colornew, Color colordes){
		// Output is always 256x256 and the loops cover all of it, so both inputs need at least 256
		// pixels per side or getRGB throws.
		BufferedImage bfdif = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
		int h = bfdif.getHeight();
		int w = bfdif.getWidth();
		// instanceof is false for null, so a null input gives a fully transparent image.
		if(bufimg instanceof BufferedImage && bufbyn instanceof BufferedImage){ //comprueba que ambas imagenes existan
				for(int i = 0; i < h; i++){
					for(int j = 0; j < w; j++){
						int pixelorig = bufimg.getRGB(i, j);
						int pixelpix = bufbyn.getRGB(i, j);
						// Signed ARGB comparison: among opaque pixels the order follows the RGB
						// value, e.g. 0xFFBBBBBB is above 0xFFAAAAAA; a pixel with alpha below
						// 0x80 is non-negative and passes every "above" test.
						if((pixelorig > 0xFFAAAAAA) && (pixelpix < 0xFF777777)){ //reconoce diferencias nuevas
							bfdif.setRGB(i, j, colornew.getRGB());
						}else if((pixelorig < 0xFF777777) && (pixelpix > 0xFFAAAAAA)){//reconoce diferencias ya encontradas
							bfdif.setRGB(i, j, colordes.getRGB());
						}else { //mantiene el resto de pixeles iguales
							// Mid greys between the two bounds fall here and keep bufimg's colour.
							bfdif.setRGB(i, j, pixelorig);
						}
					}
				}
		}
		return bfdif;
	}
	
	/**
	 * Devuelve una imagen con las diferencias coloreadas, la malla original y el resto en blanco
	 * @param bufimg BufferedImage es la imagen a trabajar
	 * @param bufbyn BufferedImage es la imagen B/N a trabajar
	 * @param colornew Color es el color para nuevas diferencias
	 * @param colordes Color es color para diferencias ya encontradas
	 * @param colorMalla Color es color para la malla de la imagen
	 * @return BufferedImage imagen con las diferencias coloreadas
	 */
	public static BufferedImage mostrarDiferenciasParcial(BufferedImage bufimg, BufferedImage bufbyn, Color colornew, Color colordes, Color colorMalla){
		BufferedImage bfdif = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
		int h = bfdif.getHeight();
		int w = bfdif.getWidth();
		if(bufimg instanceof BufferedImage && bufbyn instanceof BufferedImage){ //comprueba que ambas imagenes existan
				for(int i = 0; i < h; i++){
					for(int j = 0; j < w; j++){
						int pixelorig = bufimg.getRGB(i, j);
						int pixelpix = bufbyn.getRGB(i, j);
						if((pixelorig > 0xFFAAAAAA) && (pixelpix < 0xFF777777)){//reconoce diferencias nuevas
							bfdif.setRGB(i, j, colornew.getRGB());
						}else if((pixelorig < 0xFF777777) && (pixelpix > 0xFFAAAAAA)){//reconoce diferencias ya encontradas
							bfdif.setRGB(i, j, colordes.getRGB());
						}else if(pixelorig == colorMalla.getRGB()){
							bfdif.setRGB(i, j, pixelorig); //imprime la malla de la foto original
						}else{
							// Everything else turns white, leaving only differences and mesh.
							bfdif.setRGB(i, j, Color.WHITE.getRGB());
							
						}
					}
				}
		}
		return bfdif;
	}
	
	/**
	 * Devuelve una imagen en escala de grises del resultado
	 * entre las diferencias de las dos imagenes que recibe
	 * @param bf1 BufferedImage es la imagen a trabajar
	 * @param bf2 BufferedImage es la imagen B/N a trabajar
	 * @param colorMalla Color es color para la malla de la imagen
	 * @return BufferedImage
	 */
	public static BufferedImage muestraDiferenciasGris(BufferedImage bf1,BufferedImage bf2, Color colorMalla){
		// The loops follow bf1's size while the output is 256x256, so bf1 must be at most 256 per
		// side; inputs of different sizes give a transparent result.
		BufferedImage bfres = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
		int w = bf1.getWidth(); //coge el alto y ancho de la imagen
		int h = bf1.getHeight();
		if((w == bf2.getWidth()) && (h == bf2.getHeight())){ //si los anchos y altos de las dos imagenes coinciden, estas son compatibles
			for (int i = 0; i < w; i++) {
				for (int j = 0; j < h; j++) {
					int pixelorig = bf1.getRGB(i, j); //coge los pixeles de las respectivas imagenes para compararlos
					int pixelpix = bf2.getRGB(i, j);
					int resta = pixelorig - pixelpix; //si resta dos colores gris se queda otro gris sino, devolvera negativo
					if(pixelorig == colorMalla.getRGB()){
						bfres.setRGB(i, j, pixelorig); //imprime la malla de la foto original
					}else{
						// E.g. 0xFF444444 - 0xFF888888 wraps to 0xFFBBBBBC, an opaque light grey
						// that is kept; 0xFF888888 - 0xFF444444 gives 0x00444444, not negative, so
						// white.
						if(resta >= 0){
							resta = Color.WHITE.getRGB(); //si no es negativo, devuelve color blanco
						}
						bfres.setRGB(i, j, resta); //imprime el nuevo color
					}
				}
			}
		}
		return bfres;
	}
	
	/**
	 * Muestra una imagen con solo
	 * la componente de color que le indicamos por el tipo
	 * @param tipo char puede ser r = color rojo, g = color verde, b = color azul
	 * @param bf BufferedImage es la imagen a trabajar
	 * @return BufferedImage con la componente que queremos
	 */
	public static BufferedImage muestraComponente(char tipo, BufferedImage bf){
		// The loops follow bf's size, so bf must be at most 256 per side.
		BufferedImage bfres = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
		int w = bf.getWidth();
		int h = bf.getHeight();
		
		// Any tipo other than 'r', 'g' or 'b' leaves every pixel black.
		Color col = new Color(0,0,0); //se crea un color negro para inciarlo a negro
		for (int i = 0; i < w; i++) {
			for (int j = 0; j < h; j++) {
				int pixel = bf.getRGB(i, j);
				if(tipo == 'r'){ //aplicamos el desplazamiento y la operacion and con la mascara oportuna
					// >> binds tighter than &, so this is (pixel >> 16) & 0xFF, always 0-255 as
					// Color requires; the result is opaque.
					pixel = pixel >> 16 & 0xFF;
					col = new Color(pixel,0,0); //se crea un nuevo color solo con el rojo
				}else if(tipo == 'g'){
					pixel = pixel >> 8 & 0xFF;
					col = new Color(0,pixel,0); //se crea un nuevo color solo con el verde
				}else if(tipo == 'b'){
					pixel = pixel & 0xFF;
					col = new Color(0,0,pixel); //se crea un nuevo color solo con el azul
				}
				bfres.setRGB(i, j, col.getRGB());//se crea la combinacion hexadecimal del color y se almacena
			}
			
		}
		return bfres;
	}
}
