package tratamiento.pixeles;

import java.awt.Color;
import java.awt.image.BufferedImage;

/**
 * Clase con funciones que trabajan con el pixelado de imagenes
 *
 */
public class Pixelar {

	/**
	 * Static and reset at the start of each B/N pixelation, so devuelveContPixel reports the most
	 * recent run; it counts black blocks or triangles, not pixels.
	 */
	static int contPixel;//contador de pixeles
	
	/**
	 * Devuelve una imagen binaria con las dimensiones cuadradas que le indiquemos
	 * y un umbral para reconocer si se pinta blanco o negro
	 * @param bf BufferedImage es la imagen a trabajar
	 * @param tamaño int es el tamaño del cuadrado de pixel sobre el que se realiza la operación, 2<=X<=256 | las imagenes trabajan siempre sobre 256^2 píxeles
	 * @param umbral double es el umbral de decisión de colores
	 * @return BufferedImage Binaria
	 */
	public static BufferedImage pixelaCuadradoBYN(BufferedImage bf, int tamaño, double umbral){
		// Output is 256x256 and getRGB(y, x) takes the row loop as x, so the input must be square
		// and at most 256 per side.
		BufferedImage bfret = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
		int h = bf.getHeight();
		int w = bf.getWidth();
		// The umbral parameter weighs white and umb weighs black: with umbral 0.5 a block turns
		// white only when it has more white than black pixels; ties, including 0 against 0, go black.
		double umb = 1-umbral;
		int pixel = 0;
		int color = 0;
		contPixel = 0;
		if(bf instanceof BufferedImage){
			// tamaño must be above 0 or the loops never end.
			for(int i = 0; i < h; i+=tamaño){ //bucles for para recorrer la imagen
				for(int j = 0; j < w; j+=tamaño){
					int inicioX = j;
					int finX = j + tamaño;
					int inicioY = i;
					int finY = i + tamaño;
					if(inicioX <0) inicioX = 0;
					// End bounds are inclusive, so neighbouring blocks share an edge: with tamaño
					// 8 the block at 0 covers 0..8 and the block at 8 repaints that line.
					if(finX >= w) finX = (w -1);
					if(inicioY < 0) inicioY = 0;
					if(finY >= h) finY = (h-1);
					int contB = 0;//cuenta los pixeles blancos
					int contN = 0;//cuenta los pixeles negros
					for(int y = inicioY; y <= finY; y++){
						for(int x = inicioX; x <= finX; x++){
							pixel = bf.getRGB(y, x);
							// Pixels between the two bounds count as neither.
							if(pixel >= 0xFFAAAAAA){//cuenta blanco
								contB++;
							}else if(pixel <= 0xFF777777){//cuenta negro
								contN++;
							}
						}
					}
					if((contN*umb) < (contB*umbral)){ //comprueba el umbral en el cual cojerá blanco o negro
						color = 0xFFFFFFFF; //blanco
					}else{
						color = 0xFF000000; //negro
						contPixel++; //aumento del contador de pixeles
					}
					for(int y = inicioY; y <= finY; y++){ //pinta blanco o negro el cuadro que recorremos
						for(int x = inicioX; x <= finX; x++){
							bfret.setRGB(y, x, color);
						}
					}
				}
			}
		}
		return bfret;
	}
	
	/**
	 * Devuelve imagen B/N en triangulos, comprueba los triangulos superior derecho e inferior izquierdo
	 * Comprueba el umbral que indiquemos para decidir si la asignación es blanca o negra
	 * @param bf BufferedImage es la imagen a trabajar
	 * @param tamaño int es el tamaño del cuadrado de pixel sobre el que se realiza la operación, 2<=X<=256 | las imagenes trabajan siempre sobre 256^2 píxeles 
	 * @param umbral double es el umbral de decisión de colores
	 * @return BufferedImage B/N en triangulos
	 */
	public static BufferedImage pixelaTriangularBYN(BufferedImage bf,int tamaño, double umbral){
		// Same size rules as pixelaCuadradoBYN, with tamaño above 0.
		BufferedImage bfres = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
		int h = bf.getHeight();
		int w = bf.getWidth();
		double umb = 1-umbral;
		contPixel = 0;
		if(bf instanceof BufferedImage){
			for(int i = 0; i< h; i += tamaño){ //recorre la imagen
				for(int j = 0; j< w; j+=tamaño){
					int inicioX = i;
					int finX = i + tamaño;
					int inicioY = j;
					int finY = j + tamaño;
					if(inicioX < 0) inicioX = 0;
					if(finX >= h) finX = h - 1;
					if(inicioY < 0) inicioY = 0;
					if(finY >= w) finY = w - 1;
					int contN = 0; //cuenta pixeles negros
					int contB = 0;//cuenta pixeles blancos
					int k = inicioY;
					int pixel = 0; //pixel hexadecimal
					int color = 0; //color que se cogera
					// Upper triangle: y runs from inicioY to k, which grows by one per x, so with
					// both starts at 0, x=1 takes y 0 and x=2 takes y 0..1.
					for(int x = inicioX+1; x<=finX; x++){
						for(int y = inicioY; y<=k; y++) {
							// The bound check matches getRGB(y, x), with y as the horizontal
							// coordinate.
							if(x < bf.getHeight() && y < bf.getWidth()){
								pixel = bf.getRGB(y, x);
								if(pixel >= 0xFFAAAAAA){//triangulo superior, cuenta blanco
									contB++;
								}else if(pixel <=0xFF777777){// cuenta negro
									contN++;
								}
							}
							
						}
						k++;
					}
					// The umbral parameter weighs white here too, so equal values decide as
					// pixelaCuadradoBYN does.
					if((contN*umb) < (contB*umbral)){ //compara con el umbral
						color = 0xFFFFFFFF; //blanco
					}else{
						color = 0xFF000000; //negro
						contPixel++;
					}
					k = inicioY;
					for(int x = inicioX+1; x<=finX; x++){ //rellena el triangulo
						for(int y = inicioY; y<=k; y++){
							if(x < bf.getHeight() && y < bf.getWidth()){
								bfres.setRGB(y, x, color);
							}
						}
						k++;
					}
					
					
					contB = 0;//resetea los contadores de pixel
					contN = 0;
					int g = inicioY;
					// Lower triangle starts at y = inicioY + (x - inicioX), so the two triangles
					// split the block without overlap and the diagonal belongs to this one.
					for(int x = inicioX; x<=finX; x++){ //triangulo inferior izquierdo
						for(int y=g; y<=finY; y++){
							if(x < bf.getHeight() && y < bf.getWidth()){
								pixel = bf.getRGB(y, x);
								if(pixel >=0xFFAAAAAA){
									contB++;
								}else if(pixel <= 0xFF777777){ //compara si es blanco o negro
									contN++;
								}
							}
						}
						g++;
					}
					if((contN*umb) < (contB*umbral)){
						color = 0xFFFFFFFF; //blanco
					}else{
						color = 0xFF000000; //negro
						// Each triangle counts once, so a block adds 0, 1 or 2.
						contPixel++;
					}
					g= inicioY;
					for(int x = inicioX; x<=finX; x++){//rellena el triangulo
						for(int y=g; y<=finY; y++){
							if(x < bf.getHeight() && y < bf.getWidth()){
								bfres.setRGB(y, x, color);
							}
						}
					g++;
					}
				}
			}
		}
		return bfres;
	}
	
	
	
	
	/**
	 * Devuelve una imagen de cuadrados de color medio, los cuadrados se lo indicamos en el parametro
	 * @param bf es la imagen a trabajar
	 * @param tamaño es el tamaño del cuadrado de pixel sobre el que se realiza la operación, 2<=X<=256 | las imagenes trabajan siempre sobre 256^2 píxeles
	 * @return zona de color medio
	 */
	public static BufferedImage pixelaCuadradoColor(BufferedImage bf, int tamaño){
		BufferedImage bfret = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB); //256x256
		int h = bf.getHeight();
		int w = bf.getWidth();
		int pixel = 0;
		if(bf instanceof BufferedImage){
			for(int i = 0; i < h; i+=tamaño){
				for(int j = 0; j < w; j+=tamaño){
					// Each window reaches tamaño before and after the block start, and later
					// blocks repaint it: with tamaño 8, the block at 16 averages and paints 8..24.
					int inicioX = j-tamaño;
					int finX = j + tamaño;
					int inicioY = i-tamaño;
					int finY = i + tamaño;
					if(inicioX < 0) inicioX = 0;
					if(finX >= w) finX = w - 1;
					if(inicioY < 0) inicioY = 0;
					if(finY >= h) finY = h - 1;
					
					int auxR = 0;
					int auxG = 0;
					int auxB = 0;
					int auxA = 0;
					int cont = 0;
					
					for(int y = inicioY; y <= finY; y++){ //recorre de manera cuadrada
						for(int x = inicioX; x <= finX; x++){
							pixel = bf.getRGB(y, x);
							auxA += (pixel >> 24) & 0xFF;
							auxR += (pixel >> 16) & 0xFF;
							auxG += (pixel >> 8) & 0xFF;
							auxB += (pixel & 0xFF);
							cont++;
						}
					}
					// cont is at least 1, as the window always holds its own start pixel; the sums
					// stay far below int overflow.
					auxA = (auxA/cont); //hace la media entre el alfa sumado y el contador
					auxR = (auxR/cont); //hace la media entre la componente R sumada y el contador
					auxG = (auxG/cont); //hace la media entre la componente G sumada y el contador
					auxB = (auxB/cont);//hace la media entre la componente B sumada y el contador
					// Averages stay within 0-255, and the averaged alpha is kept.
					Color color = new Color(auxR,auxG,auxB,auxA); //creamos un color medio
					for(int y = inicioY; y <= finY; y++){
						for(int x = inicioX; x <= finX; x++){
							bfret.setRGB(y, x, color.getRGB()); //mete el color en la zona de trabajo
						}
					}
				}
			}
		}
		return bfret;
	}
	
	/**
	 * Devuelve una imagen de medios triangularres, se reparte por igual a los dos metodos que usamso para
	 * rellenar la imagen, tanto para superior derecho como inferior izquierdo
	 * @param bf BufferedImage es la imagen a trabajar
	 * @param tamaño int es el tamaño del cuadrado de pixel sobre el que se realiza la operación, 2<=X<=256 | las imagenes trabajan siempre sobre 256^2 píxeles
	 * @return BufferedImage de medios triangulares
	 */
	public static BufferedImage pixelaTriangularColor(BufferedImage bf,int tamaño){
		BufferedImage bfret = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
		int h = bf.getHeight();
		int w = bf.getWidth();
		
		if(bf instanceof BufferedImage){
			for(int i = 0; i< h; i += tamaño){
				for(int j = 0; j< w; j+=tamaño){
					int inicioX = i;
					int finX = i + tamaño;
					int inicioY = j;
					int finY = j + tamaño;
					if(inicioX < 0) inicioX = 0;
					if(finX >= h) finX = h - 1;
					if(inicioY < 0) inicioY = 0;
					if(finY >= w) finY = w - 1;
					Color color = analizaTrianguloInf(bf,inicioX,inicioY,finX,finY);
					int k = inicioY;
					for(int x = inicioX+1; x<=finX; x++){
						for(int y = inicioY; y<=k; y++) {
							if(x < bf.getHeight() && y < bf.getWidth()){
								bfret.setRGB(x, y, color.getRGB()); //pinta el triangulo con su color medio
							}
						}
						k++;
					}
					
					Color col = analizaTrianguloSup(bf,inicioX,inicioY,finX,finY);
					int g= inicioY;
					// finX and finY are already clipped to h - 1 and w - 1, so with an input of at
					// most 256 per side this stays inside bfret.
					for(int x = inicioX; x<=finX; x++){
						for(int y=g; y<=finY; y++){
							bfret.setRGB(x, y, col.getRGB());//pinta el triangulo con su color medio
						}
					g++;
					}
				}
			}
		}
		return bfret;
	}
	
	
	/**
	 * Metodo que analiza el triangulo superior derecho y lo devuelve para que lo imprima el metodo
	 * que utilice este metodo
	 * @param bf BufferedImage es la imagen de donde cogemos el tamaño para usarlo y no alterar datos
	 * @param inicioX int es la coordenada X por la cual empezamos de inicio
	 * @param inicioY int es la coordenada Y por la cual empezamos de inicio
	 * @param finX int es la coordenada X por la cual acabamos
	 * @param finY int es la coordenada Y por la cual acabamos
	 * @return Color color es el color medio del triangulo de trabajo
	 */
	public static Color analizaTrianguloInf(BufferedImage bf,int inicioX, int inicioY, int finX,int finY){
		int cont = 0;
		int auxA = 0;
		int auxB = 0;
		int auxG = 0;
		int auxR = 0;
		int pixel = 0;
		int k = inicioY;
		// Walks the triangle where y - inicioY <= x - inicioX, diagonal included; points outside
		// bf are skipped and not counted.
		for(int x = inicioX; x<=finX; x++){ //recorre en triangulo superior derecho
			for(int y = inicioY; y<=k; y++){
				if(x < bf.getHeight() && y < bf.getWidth()){
					pixel = bf.getRGB(x, y);
					auxA += (pixel >> 24) & 0xFF;
					auxR += (pixel >> 16) & 0xFF;
					auxG += (pixel >> 8) & 0xFF;
					auxB += (pixel & 0xFF);
					cont++;
				}
			}
			k++;
		}
		auxA = (auxA/cont);
		auxR = (auxR/cont); //divide por el contador
		auxG = (auxG/cont); //divide por el contador
		auxB = (auxB/cont); // divide por el contador
		Color color = new Color(auxR,auxG,auxB,auxA);
		
		return color; 
	}
	
	/**
	 * Metodo que analiza el triangulo inferior izquiero y lo devuelve para que lo imprima el metodo
	 * que utilice este metodo
	 * @param bf BufferedImage es la imagen de donde cogemos el tamaño para usarlo y no alterar datos
	 * @param inicioX int es la coordenada X por la cual empezamos de inicio
	 * @param inicioY int es la coordenada Y por la cual empezamos de inicio
	 * @param finX int es la coordenada X por la cual acabamos
	 * @param finY int es la coordenada Y por la cual acabamos
	 * @return Color col es el color medio del triangulo de trabajo
	 */
	public static Color analizaTrianguloSup(BufferedImage bf, int inicioX, int inicioY, int finX, int finY){
		int cont = 0;
		int auxA = 0;
		int auxB = 0;
		int auxG = 0;
		int auxR = 0;
		int pixel = 0;
		
		int g = inicioY;
		for(int x = inicioX; x<=finX; x++){ //recorre el triangulo inferior izquierdo
			// y runs from inicioY + (x - inicioX) to finY, covering the diagonal and the side
			// beyond it.
			for(int y=g; y<=finY; y++){
				if(x < bf.getHeight() && y < bf.getWidth()){
					pixel = bf.getRGB(x, y);
					auxA += (pixel >> 24) & 0xFF;
					auxR += (pixel >> 16) & 0xFF;
					auxG += (pixel >> 8) & 0xFF;
					auxB += (pixel & 0xFF);
					
				}
				cont++;
			}
		g++;
		}
		auxA = (auxA/cont);
		auxR = (auxR/cont); //divide por el contador
		auxG = (auxG/cont); //divide por el contador
		auxB = (auxB/cont); // divide por el contador
		
		Color col = new Color(auxR,auxG,auxB,auxA);
		
		return col;
	}
	
	/**
	 * Devuelve el numero de pixeles negros
	 * @return Contador de pixeles negros de la clase
	 */
	public static int devuelveContPixel(){
		return contPixel;
	}
	
}
