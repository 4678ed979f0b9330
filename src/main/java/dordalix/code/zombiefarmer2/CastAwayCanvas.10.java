package dordalix.code.zombiefarmer2;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.facebook.Utility;
import java.util.List;

public class CastAwayCanvas extends SurfaceView implements SurfaceHolder.Callback {
     
	public int mCanvasWidth;
	public int mCanvasHeight;
	byte State_Game;
	boolean animationSpecial;
	int accumulatedDiamonds,accumulatedExp,accumulatedMoney,accumulatedMastered;
	int elementChoosed;
	 
    Bitmap friendsAmount,inviteItemFacebook,itemBackgFace,backgFaceHelpers,buttonAddHelper,
    inviteItemFakeFriend,manBones,buttonFacebook,buttonInvite,buttonInvite2;
    
    public int friendsFacebok,totalfriends;
    int indexProFace;
    public boolean loadFriends;
    private int posButtonInviteY,posButtonAddFriendY,posButtonFriendsAmountY,
    		diffItemButtonFriends,posBackgItemFriends,diffBackgItemFriends,diffItemIcon,titleBonus,
    		titleFriend;
    List<Profile> profilesFace;
	
	//Control
	 long Time_Touch;
	    
    class GameThread extends Thread {

    private boolean quitOnlyDiamond(int nDiamond)
    {
    	boolean isBuy=false;
    	// Spends diamonds only if the full amount is held. Otherwise it saves the current state
    	// and switches to state 24 on page 2. The negative accumulatedDiamonds drives the spend
    	// animation.
    	if(Constants.QuantityDiamants>=nDiamond){
			 Constants.QuantityDiamants-=nDiamond;  
			 animationSpecial=true;
			 accumulatedDiamonds=-nDiamond;
			 accumulatedExp=0;
			 accumulatedMoney=0;
			 accumulatedMastered=0;
			 isBuy=true; 
		  }else{
			  
			  Constants.Last_State_Game=State_Game;
			  State_Game=24;
			  showNumberPage(2);
		  }
    	return isBuy;
    }
    
  //Friends Face Book
	private void Paint_State_FriendFacebook(Canvas canvas){
		canvas.drawBitmap(Constants.newBackg, mCanvasWidth/2-Constants.newBackg.getWidth()/2, mCanvasHeight/2-Constants.newBackg.getHeight()/2, null);
		//Painting Title
		canvas.drawBitmap(Constants.titleMarket, mCanvasWidth/2-Constants.titleMarket.getWidth()/2, mCanvasHeight/2-Constants.newBackg.getHeight()/2, null);
		canvas.drawText(Constants.Texto[325],mCanvasWidth/2,mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.titleMarket.getHeight()/2+8, Constants.mPaintTitleMarket);
		Paint mPaintAux=initFontText(Color.BLACK, Constants.mPaintMarketTutorial.getStrokeWidth(), Constants.mPaintMarketTutorial.getTextSize()+2, Align.CENTER);
		canvas.drawText(Constants.Texto[326],mCanvasWidth/2,mCanvasHeight/2-Constants.newBackg.getHeight()/2+Constants.titleMarket.getHeight()+15,mPaintAux);
		// The friends query is sent only once per load. This frame then returns after the title,
		// and the list draws on later frames. With no valid session the flag is still set, so no
		// request is retried until something clears loadFriends.
		if(loadFriends==false){
	    	loadFriends=true;
	    	if (Utility.mFacebook.isSessionValid()) {
	    		String query = "SELECT name, current_location, uid, pic_square FROM user WHERE is_app_user  AND uid IN (SELECT uid2 FROM friend WHERE uid1 = me())  order by name";
    	    	Bundle params = new Bundle();
    	    	params.putString("method", "fql.query");
    	    	params.putString("query", query);
    	    	Utility.mAsyncRunner.request(null, params, new FriendsRequestListener());
    	    	return;
	    	}
	    }
   	    
		canvas.drawBitmap(Constants.tipsX, mCanvasWidth/2+Constants.newBackg.getWidth()/2-Constants.tipsX.getWidth(), mCanvasHeight/2-Constants.newBackg.getHeight()/2, null);
	    // Element codes: 60 close, 35 invite, 42 add helper, 70 previous page, 80 next page.
	    if(elementChoosed==60){
	       	  canvas.drawBitmap(Constants.tipsX_Over, mCanvasWidth/2+Constants.newBackg.getWidth()/2-Constants.tipsX.getWidth(), mCanvasHeight/2-Constants.newBackg.getHeight()/2, null);
	    }
	    //Buttons Add Friends
	    if(Utility.mFacebook.isSessionValid()==false){
	    	 canvas.drawBitmap(buttonInvite2, mCanvasWidth/2, mCanvasHeight/2-buttonInvite.getHeight()-posButtonInviteY, null); 
	   	  	 if(elementChoosed==35)
			   {
			   	  getOverImage(buttonInvite2,mCanvasWidth/2,mCanvasHeight/2-buttonInvite.getHeight()-posButtonInviteY,canvas,Color.BLACK);
			   }
	    }else{
	    	canvas.drawBitmap(buttonInvite, mCanvasWidth/2, mCanvasHeight/2-buttonInvite.getHeight()-posButtonInviteY, null);
	    	if(elementChoosed==35)
		   {
		   	  getOverImage(buttonInvite,mCanvasWidth/2,mCanvasHeight/2-buttonInvite.getHeight()-posButtonInviteY,canvas,Color.BLACK);
		   }
	    }
	    
	    canvas.drawBitmap(buttonAddHelper, mCanvasWidth/2, mCanvasHeight/2-posButtonAddFriendY, null);
   	  	if(elementChoosed==42){
	   	   getOverImage(buttonAddHelper,mCanvasWidth/2,mCanvasHeight/2-posButtonAddFriendY,canvas,Color.BLACK);
	    }
   	  	
   	  	canvas.drawText(Constants.Texto[327],(mCanvasWidth/2-friendsAmount.getWidth()-10)+friendsAmount.getWidth()/2,(mCanvasHeight/2-friendsAmount.getHeight()/2)-titleFriend, Constants.mPaintNameCollection2);
   	  	canvas.drawBitmap(friendsAmount, mCanvasWidth/2-friendsAmount.getWidth()-20, mCanvasHeight/2-friendsAmount.getHeight()/2-posButtonFriendsAmountY, null);
   	  	
   	  	// Bonus is half a percent per friend, capped at 20. For example, 30 friends shows "15.0% "
   	  	// and 50 friends shows "20 % ".
   	  	String stringAux=(totalfriends*0.5)>20?"20 % "+Constants.Texto[328]:(totalfriends*0.5)+"% "+Constants.Texto[328];
   	  	String[] Text={stringAux};
   	  	Bitmap[] iconsConex={Constants.CoinstCrop};
   	  	Paint mPaintAux1=initFontText(Constants.mPaintNameCollection2.getColor(), Constants.mPaintNameCollection2.getStrokeWidth(), Constants.mPaintNameCollection2.getTextSize(), Align.LEFT);
   	  	UtilDordalix.PaintTextWithImageInLine(canvas, Text, iconsConex, mPaintAux1, (mCanvasWidth/2-friendsAmount.getWidth()-10)+friendsAmount.getWidth()/2, (mCanvasHeight/2-friendsAmount.getHeight()/2)+titleBonus);
   	  	canvas.drawText(totalfriends+"",(mCanvasWidth/2-friendsAmount.getWidth()-10)+friendsAmount.getWidth()/2,mCanvasHeight/2-friendsAmount.getHeight()/2+6, Constants.mPaintDaily);
   	  	// Centers the row of three slots. The left edge sits half of three slot widths, gaps
   	  	// included, left of center.
   	  	int pos_Backg_Item_X=mCanvasWidth/2-((itemBackgFace.getWidth()+diffItemButtonFriends)*3)/2;
   	  	int pos_Backg_Item_Y=mCanvasHeight-Constants.itemMarket.getHeight()-posBackgItemFriends;
   	  	int pos_BackgHelpers_Y=pos_Backg_Item_Y-diffBackgItemFriends;
   	  	canvas.drawBitmap(backgFaceHelpers, mCanvasWidth/2-backgFaceHelpers.getWidth()/2, pos_BackgHelpers_Y, null);
   	  	// Each page shows three slots. The third (indexProFace+2) is always the Facebook invite
   	  	// button, so only two profiles show per page, and paging moves by 2.
   	  	for(int i=indexProFace;i<(indexProFace+3);i++){
   	  		canvas.drawBitmap(itemBackgFace, pos_Backg_Item_X, pos_Backg_Item_Y, null);
   	  		if(i==(indexProFace+2)){
	   	  		canvas.drawBitmap(buttonFacebook, (itemBackgFace.getWidth()/2+pos_Backg_Item_X)-buttonFacebook.getWidth()/2, (itemBackgFace.getHeight()/2+pos_Backg_Item_Y)-buttonFacebook.getHeight()/2-diffItemIcon, null);
	   	  		canvas.drawBitmap(inviteItemFacebook, (itemBackgFace.getWidth()/2+pos_Backg_Item_X)-inviteItemFacebook.getWidth()/2, itemBackgFace.getHeight()+pos_Backg_Item_Y-inviteItemFacebook.getHeight(), null);
   	  		}else{
   	  			try
	   	  		{
	   	  			// An index past the end of profilesFace makes get throw, and the catch draws
	   	  			// the placeholder. So slots beyond the loaded friends show an invite card
	   	  			// rather than failing the frame.
	   	  			if(i!=(indexProFace+2) && profilesFace.isEmpty()==false && profilesFace.get(i)!=null && profilesFace.get(i).getPicture()!=null){
	   	  				canvas.drawBitmap(profilesFace.get(i).getPicture(), pos_Backg_Item_X+itemBackgFace.getWidth()/2-(profilesFace.get(i).getPicture().getWidth()/2), pos_Backg_Item_Y+itemBackgFace.getHeight()/2-profilesFace.get(i).getPicture().getHeight()/2-10, null);
	   	  				// Draws the name up to its last space. A name with no space makes
	   	  				// lastIndexOf return -1, substring throws, and the catch below draws the
	   	  				// placeholder slot instead.
	   	  				canvas.drawText(profilesFace.get(i).getName().substring(0,profilesFace.get(i).getName().lastIndexOf(" ")), itemBackgFace.getWidth()/2+pos_Backg_Item_X, itemBackgFace.getHeight()+pos_Backg_Item_Y-Constants.mPaintMarketTutorial.getTextSize(), Constants.mPaintMarketTutorial);
	   	  				
	   	  			}else{
	   	  				canvas.drawBitmap(manBones, (itemBackgFace.getWidth()/2+pos_Backg_Item_X)-manBones.getWidth()/2, (itemBackgFace.getHeight()/2+pos_Backg_Item_Y)-manBones.getHeight()/2-diffItemIcon, null);
		   	  			canvas.drawBitmap(inviteItemFakeFriend, (itemBackgFace.getWidth()/2+pos_Backg_Item_X)-inviteItemFakeFriend.getWidth()/2, itemBackgFace.getHeight()+pos_Backg_Item_Y-inviteItemFakeFriend.getHeight(), null);
	   	  			}
	   	  		}
	   	  		catch(Exception e){
	   	  			canvas.drawBitmap(manBones, (itemBackgFace.getWidth()/2+pos_Backg_Item_X)-manBones.getWidth()/2, (itemBackgFace.getHeight()/2+pos_Backg_Item_Y)-manBones.getHeight()/2-diffItemIcon, null);
	   	  			canvas.drawBitmap(inviteItemFakeFriend, (itemBackgFace.getWidth()/2+pos_Backg_Item_X)-inviteItemFakeFriend.getWidth()/2, itemBackgFace.getHeight()+pos_Backg_Item_Y-inviteItemFakeFriend.getHeight(), null);
	   	  		}
   	  		}
            pos_Backg_Item_X+=itemBackgFace.getWidth()+diffItemButtonFriends;
   	  	}
   	  	
   	  	//Paint Flechas Market
   	  	if(indexProFace!=0){
   	  		 canvas.drawBitmap(Constants.Flech_Market_Izq, mCanvasWidth/2-Constants.newBackg.getWidth()/2, backgFaceHelpers.getHeight()/2+pos_BackgHelpers_Y-Constants.Flech_Market_Izq.getHeight()/2, null);
   	  		 if(elementChoosed==70)
				  {
					  canvas.drawBitmap(Constants.Flech_Market_Izq_Over, mCanvasWidth/2-Constants.newBackg.getWidth()/2, backgFaceHelpers.getHeight()/2+pos_BackgHelpers_Y-Constants.Flech_Market_Izq.getHeight()/2, null);
				  }
   	  	}
   	  	// The right arrow shows only while friends remain past the two profiles on this page.
   	  	if((indexProFace+2)<friendsFacebok){
   	  		canvas.drawBitmap(Constants.Flech_Market_Der, mCanvasWidth/2+Constants.newBackg.getWidth()/2-Constants.Flech_Market_Der.getWidth(), backgFaceHelpers.getHeight()/2+pos_BackgHelpers_Y-Constants.Flech_Market_Izq.getHeight()/2, null);
   	  		if(elementChoosed==80)
			  {
   	  			canvas.drawBitmap(Constants.Flech_Market_Der_Over, mCanvasWidth/2+Constants.newBackg.getWidth()/2-Constants.Flech_Market_Der.getWidth(), backgFaceHelpers.getHeight()/2+pos_BackgHelpers_Y-Constants.Flech_Market_Izq.getHeight()/2, null);
			  }
   	  	}
   	  	//Paint Special chooser
	    animationSpecialChoosed(canvas);
	    
	    //Chosser
		Paint_PagingFacebook(canvas,getNumberPageFacebook());
	    // Input is handled at most once every 100 ms. elementChoosed is reset to -1 afterwards so
	    // one press acts once.
	    if((System.currentTimeMillis()-Time_Touch)>=100){
	    	 Time_Touch=System.currentTimeMillis();
			  switch(elementChoosed)
			  {
			  	case 60:
			  	{
			  		// Clearing loadFriends and the page index makes the list reload from the start
			  		// the next time this screen opens.
			  		loadFriends=false;
					State_Game=Constants.Last_State_Game2;
					indexProFace=0;
			  	}break;
			  	
			  	case 42:
			  	{
			  		addFakeFriends();
			  	}break;
			  	
			  	case 70:
			  	{
			  		if(indexProFace>=2){
			  			indexProFace-=2;
			  			loadFriends=false;
    	  			}
			  	}break;
			  	
			  	case 80:
			  	{
			  		// Steps back if this would pass friendsFacebok, so the last page stays put.
			  		// loadFriends is cleared either way, which sends the query again.
			  		indexProFace+=2;
			  		if(indexProFace>=friendsFacebok){
    	  				indexProFace-=2;
    	  			}
			  		loadFriends=false;
			  	}break;
			  }
			  elementChoosed=-1;
	    }
	}
   
    // Number of pages when showing two friends per page
    private int getNumberPageFacebook()
    {
    	// Returns the page count, which is friendsFacebok/2 rounded up, with a minimum of 1. For
    	// example, 0 friends gives 1 and 5 friends gives 3.
    	int number=0,countPerTwo=2;
    	boolean validate=false;
    	do{
    		number++;
    		if(friendsFacebok<=countPerTwo){validate=true;}
    		countPerTwo+=2;
    	}while(validate==false);
    	return number;
    }
    
    private void getOverImage(Bitmap image,int posX,int posY,Canvas canvas,int color){
    	// On a 320-high canvas the highlight is the image redrawn 1 px higher. Otherwise an outer
    	// blur of its alpha is drawn in the given color.
    	if(mCanvasHeight!=320){
    	BlurMaskFilter blurFilter = new BlurMaskFilter(13, Blur.OUTER);
	    Paint shadowPaint = new Paint();
	    shadowPaint.setMaskFilter(blurFilter);
	    shadowPaint.setColor(Color.WHITE); 
	    int[] offsetXY = new int[2];
	    Bitmap shadowImage = image.extractAlpha(shadowPaint, offsetXY);
	    offsetXY[0]=posX;
	    offsetXY[1]=posY;
	    Paint shadowPaint2 = new Paint();
	    shadowPaint2.setColor(color);
	    shadowPaint2.setStrokeWidth(34);
	    // The 13 px shift matches the blur radius, so the glow lines up around the image at posX,
	    // posY.
	    canvas.drawBitmap(shadowImage,  offsetXY[0]-13, offsetXY[1]-13, shadowPaint2);
    	}else{
    		 Paint shadowPaint2 = new Paint();
 		    shadowPaint2.setColor(color); 
 		    shadowPaint2.setStrokeWidth(34);
 		    canvas.drawBitmap(image,  posX, posY-1, shadowPaint2);
    	}
    }
    }  
}
