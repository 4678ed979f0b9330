package dordalix.code.zombiefarmer2;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback
{
	Context mContext;
	
	class GameThread extends Thread
	{
		/*
		 * Halve the size of every loaded animal icon.
		 */
		private void converIconsAnimal()
		{
			// Integer division rounds down, so a 75x51 icon is resized to 37x25. Empty slots are
			// left null.
			for (int i = 0; i < 14; i++)
			{
				if (Constants.IconAnimals[i] != null)
					Constants.IconAnimals[i] = resizeBitmap(Constants.IconAnimals[i],
							Constants.IconAnimals[i].getWidth() / 2, Constants.IconAnimals[i].getHeight() / 2);
			}
		}

		/**
		 * Cargamos la informacion de las decoraciones.
		 * @throws XmlPullParserException
		 * @throws IOException
		 */
		private void loadInfoDecorations() throws XmlPullParserException, IOException
		{
	    	int id = mContext.getResources().getIdentifier("decorations", "xml", mContext.getPackageName());
			XmlPullParser xml = mContext.getResources().getXml(id);
			int eventType = xml.getEventType();
			// Rows are filled in document order, one per decoration element, so the row index is
			// the element's position in the file, not its name attribute. A non-numeric attribute
			// value makes Integer.parseInt throw NumberFormatException out of this method.
			int pos = 0;
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					if (xml.getName().equals("decoration"))
					{
						for (int i = 0; i < xml.getAttributeCount(); i++)
						{
							if (xml.getAttributeName(i).equals("name"))
								Constants.infoTotalDeco[pos][0] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("type"))
								Constants.infoTotalDeco[pos][1] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("level"))
								Constants.infoTotalDeco[pos][2] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("experience"))
								Constants.infoTotalDeco[pos][5] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("gold"))
								Constants.infoTotalDeco[pos][3] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("diamonds"))
								Constants.infoTotalDeco[pos][4] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("map_sprite"));
						}
						// The row advances even when the element has no attributes, which keeps
						// later rows in step with document order.
						pos++;
					}
				}
				eventType = xml.next();
			}
		}

		/**
		 * Cargamos la informacion de los cultivos.
		 * @throws XmlPullParserException
		 * @throws IOException
		 */
		private void loadInfoCrops() throws XmlPullParserException, IOException
		{
	    	int id = mContext.getResources().getIdentifier("crops", "xml", mContext.getPackageName());
			XmlPullParser xml = mContext.getResources().getXml(id);
			int eventType = xml.getEventType();
			int pos = 0;
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					if (xml.getName().equals("crop"))
					{
						// Time is reset for each crop so a missing time attribute never carries
						// over the value from the previous element.
						int time = 0;
						for (int i = 0; i < xml.getAttributeCount(); i++)
						{
							if (xml.getAttributeName(i).equals("name"))
								Constants.nameCrops[pos] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("type"))
								Constants.infoTotalCrops[pos][1] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("level"))
								Constants.infoTotalCrops[pos][0] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("experience"))
								Constants.infoTotalCrops[pos][4] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("gold"))
								Constants.infoTotalCrops[pos][1] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("diamonds"))
								Constants.infoTotalCrops[pos][2] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("map_sprite"))
								;
							else if (xml.getAttributeName(i).equals("goldWin"))
								Constants.infoTotalCrops[pos][3] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("time"))
								time = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("timetype"))
							{
								// The time attribute must come before timetype in the same crop
								// element, since timetype copies whatever time holds so far and a
								// crop with timetype first gets 0. An hour crop keeps its time in
								// column 7 with column 6 at 0; any other timetype puts it in
								// column 6.
								if (xml.getAttributeValue(i).equals("hour"))
								{
									Constants.infoTotalCrops[pos][7] = time;
									Constants.infoTotalCrops[pos][6] = 0;
								}
								else
								{
									Constants.infoTotalCrops[pos][7] = 0;
									Constants.infoTotalCrops[pos][6] = time;
								}
							}
							else if (xml.getAttributeName(i).equals("friends"))
								Constants.infoTotalCrops[pos][5] = Integer.parseInt(xml.getAttributeValue(i));
						}
						// Attributes not matched above, such as map_sprite, are ignored and the
						// row still advances.
						pos++;
					}
				}
				eventType = xml.next();
			}
		}

		/**
		 * Cargamos la informacion de todos los animales
		 */
		private void loadInfoZombies() throws XmlPullParserException, IOException
		{
			int pos = 0;
			
	    	// Rows follow document order; columns are name 0, type 1, level 2, gold 3, diamonds 4,
	    	// goldWin 5, experience 6, time 7. The timetype attribute is not stored.
	    	int id = mContext.getResources().getIdentifier("zombie", "xml", mContext.getPackageName());
			XmlPullParser xml = mContext.getResources().getXml(id);
			int eventType = xml.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					if (xml.getName().equals("zombie"))
					{
						for (int i = 0; i < xml.getAttributeCount(); i++)
						{
							if (xml.getAttributeName(i).equals("name"))
								Constants.infoTotalAnimal[pos][0] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("type"))
								Constants.infoTotalAnimal[pos][1] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("level"))
								Constants.infoTotalAnimal[pos][2] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("experience"))
								Constants.infoTotalAnimal[pos][6] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("gold"))
								Constants.infoTotalAnimal[pos][3] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("diamonds"))
								Constants.infoTotalAnimal[pos][4] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("map_sprite"))
								;
							else if (xml.getAttributeName(i).equals("goldWin"))
								Constants.infoTotalAnimal[pos][5] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("time"))
								Constants.infoTotalAnimal[pos][7] = Integer.parseInt(xml.getAttributeValue(i));
							else if (xml.getAttributeName(i).equals("timetype"))
								;
						}
						pos++;
					}
				}
				eventType = xml.next();
			}
		}
		
		private boolean blockTask(int type)
		{
			// Returns true while the player's level is below the task's threshold. Types not
			// listed are never blocked.
			boolean blocked = false;
			
			switch(type)
			{
				case 451:
					if (Constants.NNivel < 5)
						blocked = true;
					break;
					
				case 452:
					// While the second tutorial runs, this task is open at any level.
					if (Constants.tutorialActive_2)
						blocked = false;
					else if (Constants.NNivel < 4)
						blocked = true;
					break;
					
				case 1001:
					if (Constants.NNivel < 3)
						blocked = true;
					break;
					
				case 1003:
					if (Constants.NNivel < 1)
						blocked = true;
					break;
					
				case 1010:
					if (Constants.NNivel < 7)
						blocked = true;
				case 1011:
					if (Constants.NNivel < 11)
						blocked = true;
					break;
					
				case 1012:
					if (Constants.NNivel < 18)
						blocked = true;
					break;
					
				case 1013:
					if (Constants.NNivel < 14)
						blocked = true;
				case 1014:
					if (Constants.NNivel < 8)
						blocked = true;
					break;
			}
			
			return blocked;
		}
		
		/**
		 * Choose at random an animal to create a mission.
		 * @return the chosen animal
		 */
		private int chooseAnimalForMission()
		{
			int validates[] = new int[14];
			int indexValidate = 0;
			int indicator;
			int typeCrops;
			
			//Validates animals allowed.
			for (int i = 0; i < Constants.orderAnimalsOrig.length; i++)
			{
				indicator = i;
				indicator = correctPosAnimal(indicator);
				// Only animals whose icon is loaded can be picked for a mission.
				if (Constants.IconAnimals[Constants.orderAnimalsOrig[i]] != null)
				{
					//Below level 9 only animals without a diamond price.
					if ((Constants.NNivel < 9) && (Constants.infoTotalAnimal[i][4] != 0))
						continue;
					if (isAvalaibleAnimals(indicator, false))
					{
						validates[indexValidate] = Constants.orderAnimalsOrig[i];
						indexValidate++;
					}
				}
			}
			// Lowered to the index of the last filled slot so the random pick stays within the
			// collected entries.
			indexValidate--;
			typeCrops = random(0, indexValidate);
			
			return validates[typeCrops];
		}

		/**
		 * Choose at random a decoration to create a mission.
		 * @return the chosen decoration
		 */
		private int chooseDecoForMission()
		{
			int validates[] = new int[50];
			int indexValidate = 0;
			int indicator;
			int typeCrops;
			boolean prohib;
			// Decoration ids that are never offered as missions. They are compared with the values
			// of orderDecoOrig, not with the loop index.
			int prohibidos[] = {0,4,8,15,18,20,22,24,28};
			
			//Validates decorations allowed.
			for (int i = 0; i < Constants.orderDecoOrig.length; i++)
			{
				indicator = i;
				indicator = correctPosDecoration(indicator);
				prohib = false;
				if (Constants.IconDecorations[Constants.orderDecoOrig[i]] != null)
				{
					for (int r = 0; r < prohibidos.length; r++)
					{
						if (prohibidos[r] == Constants.orderDecoOrig[i])
						{
							prohib = true;
							break;
						}
					}
					if (isAvalaibleDecorations(indicator, false) && !prohib)
					{
						validates[indexValidate] = Constants.orderDecoOrig[i];
						indexValidate++;
					}
				}
			}
			indexValidate--;
			typeCrops = random(0, indexValidate);
			
			return validates[typeCrops];
		}
		
		/**
		 * choose a crops for a mission.
		 * @param prohiben crops that may not be chosen, or null
		 * @param size number of entries of prohiben to check
		 * @return the chosen crop
		 */
		private int chooseCropsForMission(int prohiben[], int size)
		{
			int validates[] = new int[60];
			int indexValidate = 0;
			int indicator;
			int typeCrops;
			boolean prohib;
			
			//Validates crops allowed.
			for (int i = 0; i < Constants.orderTreeOrig.length; i++)
			{
				if (Constants.Fruits[Constants.orderTreeOrig[i]] != null)
				{
					indicator = i;
					indicator = correctPosCrops(indicator);
					if (isAvalaibleCrops(indicator, false))
					{
						prohib = false;
						// Entries of prohiben are crop ids compared with the values of
						// orderTreeOrig. Only the first size entries are checked, and a null array
						// excludes nothing.
						if (prohiben != null)
						{
							for (int h = 0; h < size; h++)
							{
								if (prohiben[h] == Constants.orderTreeOrig[i])
								{
									prohib = true;
									break;
								}
							}
						}
						if (!prohib)
						{
							validates[indexValidate] = Constants.orderTreeOrig[i];
							indexValidate++;
						}
					}
				}
			}
			indexValidate--;
			typeCrops = random(0, indexValidate);
			
			return validates[typeCrops];
		}
		
		/**
		 * Calculate the diamonds that we need for finish a mission instantly.
		 * @param mission
		 * @param indexMission
		 * @return the diamonds needed
		 */
		private int valuesDiamondsFinishMission(int mission, int indexMission)
		{
			// Mission types not listed below cost 3 diamonds.
			int value = 3;
			
			switch(mission)
			{
				// Only crops measured in hours and longer than 3 hours count as long. For example,
				// a crop with a diamond price and 5 hours costs 3, with 10 hours costs 4, and
				// without a diamond price 5 hours costs 2.
				case 450:
					if (Constants.infoTotalCrops[indexMission][2] != 0)
					{
						//If the crop takes more than 3 hours.
						if (((Constants.infoTotalCrops[indexMission][6] == 0) 
								&& (Constants.infoTotalCrops[indexMission][7] > 3)))
						{
							//Up to 8 hours.
							if (Constants.infoTotalCrops[indexMission][7] <= 8)
								value = 3;
							//More than 8 hours.
							else
								value = 4;
						}
						//Shorter crops.
						else
							value = 2;
					}
					//Crops without a diamond price.
					else
					{
						//If the crop takes more than 3 hours.
						if (((Constants.infoTotalCrops[indexMission][6] == 0) 
								&& (Constants.infoTotalCrops[indexMission][7] > 3)))
						{
							//Up to 8 hours.
							if (Constants.infoTotalCrops[indexMission][7] <= 8)
								value = 2;
							//More than 8 hours.
							else
								value = 3;
						}
						//Shorter crops.
						else
							value = 1;
					}
					break;

				// With a diamond price, 20 or less costs 10 and 30 costs 25. Without one, the gold
				// price decides, so 8000 gold costs 10.
				case 451:
					if (Constants.infoTotalAnimal[indexMission][4] != 0)
					{
						//Animal with a diamond price.
						if (Constants.infoTotalAnimal[indexMission][4] <= 20)
							value = 10;
						else if (Constants.infoTotalAnimal[indexMission][4] <= 50)
							value = 25;
						else
							value = 40;
					}
					else
					{
						if (Constants.infoTotalAnimal[indexMission][3] <= 5000)
							value = 5;
						else if (Constants.infoTotalAnimal[indexMission][3] <= 10000)
							value = 10;
						else
							value = 25;
					}
					break;
					
				case 452:
					// With a diamond price, 25 or less costs 10. Without one, the gold price
					// decides, so 8000 gold costs 25 and 12000 gold costs 50.
					if (Constants.infoTotalDeco[indexMission][4] != 0)
					{
						//Decoration with a diamond price.
						if (Constants.infoTotalDeco[indexMission][4] <= 25)
							value = 10;
						else if (Constants.infoTotalDeco[indexMission][4] <= 50)
							value = 25;
						else
							value = 40;
					}
					else
					{
						//If the price was near 2000, put a value more low.
						if (Constants.infoTotalDeco[indexMission][3] <= 2000)
							value = 10;
						else
						{
							if (Constants.infoTotalDeco[indexMission][3] <= 10000)
								value = 25;
							else
								value = 50;
						}
					}
					break;
					
				case 1001:
				case 1002:
				case 1010:
				case 1011:
				case 1012:
				case 1013:
				case 1014:
					value = 5;
					break;
					
				case 1000:
				case 1007:
					value = 1;
					break;
					
				case 1003:
				case 1008:
					value = 25;
					break;
			}
			
			return value;
		}
	}
}
