/*
 * Screen helpers for finding a pager fragment by tag, filling a RecyclerView with colored vehicle
 * tags and opening the customer service chat. The chat entry first checks login through
 * LoginService_. A logged-out user is sent to LoginActivity with a toast. For a logged-in user,
 * the cached member id and name are placed in the JXImManager config before JXInitActivity starts.
 */
package com.sollera.android.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.activity.personal.LoginActivity;
import com.sollera.android.model.User;
import com.sollera.android.model.VehicleTagValuesEntity;
import com.sollera.android.service.LoginService_;
import com.quavenia.im.chat.common.entity.JXCustomerConfig;
import com.quavenia.im.chat.manager.JXImManager;
import com.quavenia.ui.view.JXInitActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class UiUtils
{
	public static Fragment findFragmentByTag(FragmentManager fm, String stringTag)
	{
		try
		{
			// FragmentPagerAdapter tags its fragments as android:switcher:<viewId>:<position>, so
			// stringTag must supply the viewId:position part; a fragment that is not found gives
			// null.
			return fm.findFragmentByTag("android:switcher:" + stringTag);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	
	public static void initCarTagRecyclerView(Context context, RecyclerView mRecyclerViewCarTag, List<VehicleTagValuesEntity> listModelTag)
	{
		
		// When ListUtils.isEmpty reports the list empty, the view is hidden entirely instead of
		// being given an adapter with no items.
		if (ListUtils.isEmpty(listModelTag))
		{
			mRecyclerViewCarTag.setVisibility(View.GONE);
		}
		else
		{
			mRecyclerViewCarTag.setVisibility(View.VISIBLE);
			CommonAdapter<VehicleTagValuesEntity> mAdapter = new CommonAdapter<VehicleTagValuesEntity>(context, R.layout.item_car_tag, listModelTag)
			{
				@Override
				protected void convert(ViewHolder holder, VehicleTagValuesEntity vehicleTagValuesEntity, int position)
				{
					// The tag type picks the colors: hot gets an orange background with white
					// text, new_or_old gets black with orange text, and any other type gets blue
					// with white text.
					if (vehicleTagValuesEntity.getTag_type_code().equals("hot"))
					{
						holder.itemView.setBackgroundColor(0xFFFB8800);
						holder.setTextColor(R.id.name_tv, Color.WHITE);
					}
					else if (vehicleTagValuesEntity.getTag_type_code().equals("new_or_old"))
					{
						holder.itemView.setBackgroundColor(Color.BLACK);
						holder.setTextColor(R.id.name_tv, 0xFFFB8800);
					}
					else
					{
						holder.itemView.setBackgroundColor(0xFF638EDF);
						holder.setTextColor(R.id.name_tv, Color.WHITE);
					}
					holder.setText(R.id.name_tv, vehicleTagValuesEntity.getTag_value());
				}
			};
			mRecyclerViewCarTag.setAdapter(mAdapter);
		}
	}
	
	public static void toJxService(Context context)
	{
		if (LoginService_.getInstance_(context).isLogin() == false)
		{
			LoginActivity.startActivity(context);
			ToastUtils.showShort(R.string.comLoginFirst);
		}
		else
		{
			// The cached user must be present once isLogin is true, since its result object
			// supplies the member id and name.
			User user = LoginService_.getInstance_(context).getUserFromCache();
			JXCustomerConfig mConfig = new JXCustomerConfig();
			mConfig.setCid(user.getResult().getMember_id());
			mConfig.setName(user.getResult().getMember_name());
			// The config is set before startActivity is called, so it is already in place when
			// JXInitActivity launches.
			JXImManager.Config.getInstance().setCustomerConfig(mConfig);
			Intent intent = new Intent(context, JXInitActivity.class);
			context.startActivity(intent);
		}
	}
}
