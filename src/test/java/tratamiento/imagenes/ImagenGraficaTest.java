/*
 * Tests ImagenGrafica on the 5x3 PNG written by ImagenTest.foto in a temporary folder. Both
 * constructors must take the pixels and size of the picture. A saved work file must reopen with
 * the same name, scales, size, unit and pixels. Failed loads and saves must return false and
 * append an entry to log/log.err.
 */
package tratamiento.imagenes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.text.SimpleAttributeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImagenGraficaTest {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	private static int[] pixeles(BufferedImage bf) {
		// Reads all pixels as ARGB, row by row, so that two images can be compared as plain
		// arrays.
		return bf.getRGB(0, 0, bf.getWidth(), bf.getHeight(), null, 0, bf.getWidth());
	}

	/**
	 * @return lo que se ha añadido al fichero desde que tenia antes bytes
	 */
	private static String desde(File f, long antes) throws Exception {
		// The whole log is read, and only the bytes after the earlier length antes are kept, so
		// entries from other tests are ignored.
		byte[] contenido = Files.readAllBytes(f.toPath());
		return new String(Arrays.copyOfRange(contenido, (int) antes, contenido.length), "UTF-8");
	}

	@Test
	public void ambosConstructoresTomanLosPixeles() throws Exception {
		File f = carpeta.newFile("foto.png");
		int[] esperados = pixeles(ImagenTest.foto(f));
		ImagenGrafica porRuta = new ImagenGrafica("foto", f.getPath());
		ImagenGrafica porImagen = new ImagenGrafica(new Imagen("foto", f.getPath()));
		for (ImagenGrafica g : new ImagenGrafica[] { porRuta, porImagen }) {
			assertArrayEquals(esperados, pixeles(g.getSource().getAsBufferedImage()));
			assertEquals(5.0, g.getTamañoH(), 0);
			// A graphic built from a picture has no work file yet, so its path is empty and it
			// counts as changed.
			assertEquals("", g.getRuta());
			assertTrue(g.hayCambios());
		}
	}

	@Test
	public void guardaYReabreElTrabajo() throws Exception {
		File f = carpeta.newFile("foto.png");
		int[] esperados = pixeles(ImagenTest.foto(f));
		ImagenGrafica g = new ImagenGrafica("foto", f.getPath());
		g.setEscalaInf(2);
		g.setEscalaSup(500);
		g.setMedida("km2");
		File bin = new File(carpeta.getRoot(), "trabajo.bin");
		assertTrue(g.guardar(bin.getPath()));
		// A successful save clears the change flag.
		assertFalse(g.hayCambios());

		ImagenGrafica h = new ImagenGrafica();
		assertTrue(h.cargarImagen(bin));
		assertEquals("foto", h.getNombre());
		assertEquals(2, h.getEscalaInf());
		assertEquals(500, h.getEscalaSup());
		assertEquals(5.0, h.getTamañoH(), 0);
		assertEquals(3.0, h.getTamañoV(), 0);
		assertEquals("km2", h.getMedida());
		assertArrayEquals(esperados, pixeles(h.getSource().getAsBufferedImage()));
		assertFalse(h.hayCambios());
		// After loading, the path is the .bin file, which is why guardar() with no argument below
		// writes back to it.
		assertEquals(bin.getPath(), h.getRuta());

		h.setMedida("m2");
		assertTrue(h.guardar());
		ImagenGrafica otra = new ImagenGrafica();
		assertTrue(otra.cargarImagen(bin));
		// Reloading into a third object shows that the changed unit really reached the file.
		assertEquals("m2", otra.getMedida());
	}

	@Test
	public void erroresAlCargarYGuardar() throws Exception {
		ImagenGrafica g = new ImagenGrafica();
		assertFalse(g.cargarImagen(new File(carpeta.getRoot(), "no-existe.bin")));

		// Un fichero con otro objeto se rechaza y queda en el log
		File otro = carpeta.newFile("otro.bin");
		try (ObjectOutputStream esc = new ObjectOutputStream(new FileOutputStream(otro))) {
			esc.writeObject("no es una imagen");
		}
		// The log path is relative to the working directory; length() gives 0 while the file does
		// not exist.
		File log = new File("log/log.err");
		long antes = log.length();
		assertFalse(g.cargarImagen(otro));
		String entrada = desde(log, antes);
		// The log entry must name both the class that was found and ImagenGrafica.
		assertTrue(entrada.contains("java.lang.String"));
		assertTrue(entrada.contains("ImagenGrafica"));

		// El filtro rechaza las clases de otros paquetes
		try (ObjectOutputStream esc = new ObjectOutputStream(new FileOutputStream(otro))) {
			// A serializable JDK class from outside the project must be stopped by the filter,
			// which logs REJECTED.
			esc.writeObject(new SimpleAttributeSet());
		}
		antes = log.length();
		assertFalse(g.cargarImagen(otro));
		assertTrue(desde(log, antes).contains("REJECTED"));

		File sinCarpeta = new File(carpeta.getRoot(), "no-existe/trabajo.bin");
		assertFalse(g.guardar(sinCarpeta.getPath()));
		assertTrue(g.hayCambios());
		// A save into a missing folder must leave the state as it was: still changed, and with no
		// path.
		assertEquals("", g.getRuta());
	}
}
