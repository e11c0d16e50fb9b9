/*
 * Helpers for toolbar menus and the support action bar title. Menu groups are removed as a unit,
 * added items always show as actions, and a web page title replaces the action bar title only
 * while that title is still empty or equal to the app name.
 */
package com.sollera.android.utils;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.sollera.android.R;

public class ToolBarUtils
{
    
    public static void removeGroup(Toolbar toolbar, int groupId)
    {
        toolbar.getMenu().removeGroup(groupId);
    }
    
    public static void addMenuRight(Menu menu, int groupId, String title)
    {
        // Uses Menu.NONE as the item id and 0 as the order, so items are told apart by groupId and
        // title rather than by id.
        menu.add(groupId, Menu.NONE, 0, title).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
    
    
    public static void setWebViewTitle(AppCompatActivity activity, String title)
    {
	
	
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null)
        {
            return;
        }
        if (TextUtils.isEmpty(title))
        {
            return;
        }
        
        // A null current title leaves the bar untouched, so only an empty title or one equal to
        // app_name is ever replaced, and a title already set by the page or a caller is kept.
        if (actionBar.getTitle() != null)
        {
            final String currentTitle = actionBar.getTitle().toString();
            if (TextUtils.isEmpty(currentTitle))
            {
                actionBar.setTitle(title);
            }
            else if (currentTitle.equals(activity.getString(R.string.app_name)))
            {
                actionBar.setTitle(title);
            }
		
		
        }
	
	
    }
}
