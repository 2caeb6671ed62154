/*
 * Describes a promotion with its text, stored image path, share link, event name, template and
 * buttons.
 */
package app.store3

data class PromoData(
   val id: String,
   val title: String,
   val description: String,
   val firebaseStorageImagePath: String,
   val shareUrl: String,
   val eventName: String,
   val templateId: String,
   val buttons: List<PromoDetailButton>
) {
   /**
    * Each button carries its own data, type, style and event name as plain strings.
    */
   data class PromoDetailButton(
      val id: String,
      val title: String,
      val data: String,
      val type: String,
      val style: String,
      val eventName: String
   )
}
