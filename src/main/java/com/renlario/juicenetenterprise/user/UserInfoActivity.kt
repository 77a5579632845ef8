/*
 * Shows a UserInfoFragment inside the drawer activity's content frame and puts the screen-info
 * title in the toolbar when one is given. The toolbar's Up button acts as a back press.
 */
package com.renlario.juicenetenterprise.user

import android.os.Bundle
import app.drawer.BaseDrawerActivity
import app.obriza.news.list.NewsFragmentUtils
import app.device.main.UserInfoFragment
import com.renlario.juicenetenterprise.R

class UserInfoActivity: BaseDrawerActivity() {

    lateinit var mFragment:UserInfoFragment
    private val menuResourceId= -1
    /**
     * Always reports -1 as the selected menu id, because the value comes from the fixed
     * menuResourceId.
     */
    override val selectedMenuId: Int get() {
        return menuResourceId
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getScreenInfo()
        if(getScreenInfo().getTitleText()!=null){
            binding.toolbarTitle.text=getScreenInfo().getTitleText()
        }
        // The fragment is added only when the content frame holds none, so a recreated activity
        // keeps its restored fragment and does not stack a second one.
        if ((supportFragmentManager.findFragmentById(R.id.contentFrame) as UserInfoFragment?) == null) {
            NewsFragmentUtils.addFragment(supportFragmentManager, mFragment, R.id.contentFrame)
        }
    }

    /**
     * Returning true tells the framework the Up action was handled after it is turned into a back
     * press.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
