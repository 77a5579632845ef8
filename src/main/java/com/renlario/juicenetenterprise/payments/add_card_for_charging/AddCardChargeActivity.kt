/*
 * Subclass of AddCardActivity that adds no members, so all of its behaviour is inherited.
 */
package com.renlario.juicenetenterprise.payments.add_card_for_charging

import com.renlario.juicenetenterprise.payments.AddCardActivity

class AddCardChargeActivity : AddCardActivity()
