package app.signin.social.buttons

import ui.recycler.holder.ItemEventListener

/**
 * An interface used for receiving direct callbacks from social sign in item view holders
 */
interface SocialSignInListener : ItemEventListener
