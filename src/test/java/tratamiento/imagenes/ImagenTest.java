/*
 * Tests that Imagen takes its width and height from the picture file, and that a missing file
 * gives sizes of 0 and no icon. The helper foto is shared with ImagenGraficaTest.
 */
package tratamiento.imagenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImagenTest {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	/**
	 * Escribe un PNG de 5x3 pixeles, cada uno de un color distinto.
	 */
	static BufferedImage foto(File f) throws Exception {
		BufferedImage bf = new BufferedImage(5, 3, BufferedImage.TYPE_INT_ARGB);
		for (int x = 0; x < 5; x++) {
			for (int y = 0; y < 3; y++) {
				// Opaque pixel with red x*40, green y*80 and blue 7; for example, (2,1) gives
				// 0xFF505007. The largest values are 160, which still fit in a byte.
				bf.setRGB(x, y, 0xFF000000 | (x * 40) << 16 | (y * 80) << 8 | 7);
			}
		}
		ImageIO.write(bf, "png", f);
		return bf;
	}

	@Test
	public void leeElTamañoDelFichero() throws Exception {
		File f = carpeta.newFile("foto.png");
		foto(f);
		Imagen img = new Imagen("foto", f.getPath());
		assertTrue(img.existeFichero());
		assertEquals(5.0, img.getTamañoH(), 0);
		assertEquals(3.0, img.getTamañoV(), 0);
		// The icon is built from the same file, so its width matches.
		assertEquals(5, img.getImg().getIconWidth());
	}

	@Test
	public void sinFicheroNoHayTamañoNiIcono() {
		Imagen img = new Imagen("nada", new File(carpeta.getRoot(), "nada.png").getPath());
		assertFalse(img.existeFichero());
		assertEquals(0.0, img.getTamañoH(), 0);
		assertEquals(0.0, img.getTamañoV(), 0);
		// With no file, no icon is made at all.
		assertNull(img.getImg());
	}
}
