/*
 * Keeps the current sign-in data in a single shared object and notifies listeners each time it is
 * assigned.
 */
package com.peltarel.zhuawawa.popups.component

import com.peltarel.zhuawawa.event.SignInStateEvent
import com.peltarel.zhuawawa.game.event.SignDataChangedEvent
import com.peltarel.zhuawawa.popups.bean.SignInBean
import org.greenrobot.eventbus.EventBus

object SignComponent{
    var signBean: SignInBean? = null
        set(value) {
            field = value
            // Both notices follow the store on every assignment, null or unchanged values
            // included, so listeners reading signBean see the new value.
            EventBus.getDefault().post(SignInStateEvent())
            SignDataChangedEvent.getInstance().updateData()
        }
}
