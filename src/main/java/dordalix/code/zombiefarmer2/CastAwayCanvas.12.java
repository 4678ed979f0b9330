package dordalix.code.zombiefarmer2;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {

    class GameThread extends Thread {	    
    	
    	/**
         * Método para la carga de las imágenes necesarias para las Semillas
         */
		
        private void loadImageFruits(int num){
        	// There is no default branch, so a num outside 1 to 36 loads nothing and leaves the
        	// array as it was. Index 0 is never filled here, so the array needs at least 37 slots.
        	switch(num){
        	case 1:
				// Each case replaces whatever Imagenes was already in its slot, so calling this
				// again for the same num reloads the file from assets.
				Constants.Tree_Plow_Img[1] = new Imagenes(
						loadImageAssets("crops/tomato.png"));
        		break;
			case 2:
				Constants.Tree_Plow_Img[2] = new Imagenes(
						loadImageAssets("crops/peat.png"));
				break;
			case 3:
				Constants.Tree_Plow_Img[3] = new Imagenes(
						loadImageAssets("crops/blueberries.png"));
				break;
			case 4:
				Constants.Tree_Plow_Img[4] = new Imagenes(
						loadImageAssets("crops/bellpepper.png"));
				break;
			case 5:
				Constants.Tree_Plow_Img[5] = new Imagenes(
						loadImageAssets("crops/iceberg.png"));
				break;
			case 6:
				Constants.Tree_Plow_Img[6] = new Imagenes(
						loadImageAssets("crops/tulips.png"));
				break;
			case 7:
				Constants.Tree_Plow_Img[7] = new Imagenes(
						loadImageAssets("crops/chilli.png"));
				break;
			case 8:
				Constants.Tree_Plow_Img[8] = new Imagenes(
						loadImageAssets("crops/eggplant.png"));
				break;
			case 9:
				Constants.Tree_Plow_Img[9] = new Imagenes(
						loadImageAssets("crops/cherrybelle.png"));
				break;
			case 10:
				Constants.Tree_Plow_Img[10] = new Imagenes(
						loadImageAssets("crops/cranberry.png"));
				break;
			case 11:
				Constants.Tree_Plow_Img[11] = new Imagenes(
						loadImageAssets("crops/basil.png"));
				break;
			case 12:
				Constants.Tree_Plow_Img[12] = new Imagenes(
						loadImageAssets("crops/rice.png"));
				break;
			case 13:
				// From this case on the index is num itself, which equals the case label. Each
				// crop still lands in the slot matching its number, for example 13 for grapes.
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/grapes.png"));
				break;
			case 14:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/sunflower.png"));
				break;
			case 15:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/redspinach.png"));
				break;
			case 16:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/peas.png"));
				break;
			case 17:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/sugar.png"));
				break;
			case 18:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/hops.png"));
				break;
			case 19:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/coffee.png"));
				break;
			case 20:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/egg_nest.png"));
				break;
			case 21:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/egg_fruit.png"));
				break;
			case 22:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/sugarcane.png"));
				break;
			case 23:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/sweetpotato.png"));
				break;
			case 24:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/artihokes.png"));
				break;
			case 25:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/cauliflower.png"));
				break;
			case 26:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/onion.png"));
				break;
			case 27:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/clover.png"));
				break;
			case 28:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/squaremelon.png"));
				break;
			case 29:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/rhubarb.png"));
				break;
			case 30:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/sugarbets.png"));
				break;
			case 31:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/asparagus.png"));
				break;
			case 32:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/pineapple.png"));
				break;
			case 33:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/lily.png"));
				break;
			case 34:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/gerbera.png"));
				break;
			case 35:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/magnolia.png"));
				break;
			case 36:
				Constants.Tree_Plow_Img[num] = new Imagenes(
						loadImageAssets("crops/roses.png"));
				break;
        	}
        }
        
      //Libera las imágenes de portada, menú, ayuda y banderas
    	private void reiniciarVariables(){
    		// Clearing these static references lets their images be collected. Any later code that
    		// draws the cover, menu or help background must load them again first.
    		Constants.cover = null;				
			Constants.back_Menu   = null;
			Constants.bg_Help  	= null;
			
			// Only Flags 0 to 5 are cleared. Any higher index keeps its image and stays reachable.
			Constants.Flags[0]= null;
			Constants.Flags[1]= null;
			Constants.Flags[2]= null;
			Constants.Flags[3]= null;
			Constants.Flags[4]= null;
			Constants.Flags[5]= null;
			    		
			//Llamado recolector de basura
    		System.gc();
		}
        
        
    }
    
}
