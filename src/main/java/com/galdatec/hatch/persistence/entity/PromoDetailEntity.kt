/*
 * ObjectBox record of one promotion's detail screen, with its text, image and share links, event
 * name, template and buttons. An id of 0 marks it as not yet stored.
 */
package com.galdatec.hatch.persistence.entity

import app.model.PromoDetailButtonEntity
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class PromoDetailEntity(
        @Id var id: Long = 0,
        var promoId: String = "",
        var title: String = "",
        var description: String = "",
        var imageUrl: String = "",
        var shareUrl: String = "",
        var eventName: String = "",
        var templateId: String = "",
        var buttons: List<PromoDetailButtonEntity> = emptyList()
)
