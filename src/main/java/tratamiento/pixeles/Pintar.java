package tratamiento.pixeles;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * Clase con funciones que trabajan con
 * el rellenado o modificado de colores
 *
 */
public class Pintar {
	
	/**
	 * Pinta el mallado de la imagen
	 * @param bf BufferedImage es la imagen a trabajar
	 * @param tamañoCuadrado int es el tamaño del cuadrado de pixel sobre el que se realiza la operación, 2<=X<=256 | las imagenes trabajan siempre sobre 256^2 píxeles
	 * @param colorMalla Color es el color de la malla en la imagen
	 * @return BufferedImage Mallado de la imagen en la medida que indicamos en el parametro tamañoCuadrado
	 */
	public static BufferedImage pintaMallado(BufferedImage bf, int tamañoCuadrado, Color colorMalla){
		Graphics2D g2d = bf.createGraphics(); 
		g2d.setColor(colorMalla);
		// Draws a 1-pixel line every tamañoCuadrado pixels over a fixed 256x256 area; with 0 the
		// loops never end.
		for(int i = 0; i<256; i = i + tamañoCuadrado){
			for(int j = 0; j<256; j = j + tamañoCuadrado){
				g2d.fill(new Rectangle2D.Float(i, j, 1.f, 256.f));//lo pinta en vertical
				g2d.fill(new Rectangle2D.Float(j, i, 256.f, 1.f));//lo pinta en horizontal
			}
		}
		g2d.dispose();
		
		
		// bf is drawn on in place and returned, not copied.
		return bf;
	}
}
