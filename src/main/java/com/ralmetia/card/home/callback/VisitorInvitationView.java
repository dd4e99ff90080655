/*
 * Single callback that delivers a VisitorInvitation through onInvitation.
 */
package com.ralmetia.card.home.callback;

import com.ralmetia.card.home.model.VisitorInvitation;

public interface VisitorInvitationView {

    void onInvitation(VisitorInvitation invitation);
}
