/*
 * Stand-in for Java Advanced Imaging (javax.media.jai), which no registry reached here serves.
 * Only the members that this project calls. It holds the pixels in plain Java types so that it
 * passes the filter of ImagenGrafica.cargarImagen when saved inside an ImagenGrafica.
 */
package javax.media.jai;

import java.awt.image.BufferedImage;
import java.io.Serializable;

/**
 * Pixels of a picture, as ARGB values row by row.
 */
public class PlanarImage implements Serializable {

	private final int width;
	private final int height;
	private final int[] pixels;

	PlanarImage(BufferedImage imagen) {
		width = imagen.getWidth();
		height = imagen.getHeight();
		pixels = imagen.getRGB(0, 0, width, height, null, 0, width);
	}

	/**
	 * @return BufferedImage a new ARGB copy of the pixels
	 */
	public BufferedImage getAsBufferedImage() {
		BufferedImage res = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		res.setRGB(0, 0, width, height, pixels, 0, width);
		return res;
	}
}
