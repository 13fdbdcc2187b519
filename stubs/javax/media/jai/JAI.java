/*
 * Stand-in for Java Advanced Imaging (javax.media.jai), which no registry reached here serves.
 * Only the operation this project calls, "fileload", decoded through the JDK's javax.imageio.
 */
package javax.media.jai;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Creates images by the name of an operation.
 */
public final class JAI {

	private JAI() {
	}

	/**
	 * @param operacion String only "fileload"
	 * @param parametro Object the path of the picture file
	 * @return PlanarImage the decoded pixels
	 * @throws IllegalArgumentException for another operation, or a file that cannot be decoded
	 */
	public static PlanarImage create(String operacion, Object parametro) {
		if (!"fileload".equalsIgnoreCase(operacion)) {
			throw new IllegalArgumentException("Operación desconocida: " + operacion);
		}
		BufferedImage imagen;
		try {
			imagen = ImageIO.read(new File(String.valueOf(parametro)));
		} catch (IOException e) {
			throw new IllegalArgumentException("No se puede leer " + parametro, e);
		}
		if (imagen == null) {
			throw new IllegalArgumentException("Formato no reconocido: " + parametro);
		}
		return new PlanarImage(imagen);
	}
}
