// Stand-in for the Facebook sample's FriendsList: a screen listing the friends handed to it as the
// FQL answer (JSON array) in the "API_RESPONSE" extra, each with picture, name and location.
package com.facebook;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import dordalix.code.zombiefarmer2.R;
import org.json.JSONArray;
import org.json.JSONObject;

public class FriendsList extends Activity {

	private JSONArray friends = new JSONArray();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friends_list);
		try {
			friends = new JSONArray(getIntent().getStringExtra("API_RESPONSE"));
		} catch (Exception e) {
			Log.w("Facebook", "FriendsList: no friends in the answer: " + e.getMessage());
		}
		if (Utility.model == null) Utility.model = new FriendsGetProfilePics();
		((ListView) findViewById(R.id.friends_list)).setAdapter(new FriendsAdapter());
	}

	private class FriendsAdapter extends BaseAdapter {

		public int getCount() {
			return friends.length();
		}

		public Object getItem(int position) {
			return friends.optJSONObject(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View view, ViewGroup parent) {
			if (view == null) {
				view = getLayoutInflater().inflate(R.layout.friend_item, parent, false);
			}
			JSONObject friend = friends.optJSONObject(position);
			if (friend == null) friend = new JSONObject();
			((ImageView) view.findViewById(R.id.profile_pic)).setImageBitmap(
					Utility.model.getImage(friend.optString("uid"), friend.optString("pic_square")));
			((TextView) view.findViewById(R.id.name)).setText(friend.optString("name"));
			String info = "";
			JSONObject location = friend.optJSONObject("current_location");
			if (location != null) {
				info = location.optString("city");
				if (location.optString("country").length() > 0) {
					info += (info.length() > 0 ? ", " : "") + location.optString("country");
				}
			}
			((TextView) view.findViewById(R.id.info)).setText(info);
			return view;
		}
	}
}
