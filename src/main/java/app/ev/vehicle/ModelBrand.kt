/*
 * Vehicle brands, each paired with a keyword string.
 */
package app.ev.vehicle

enum class ModelBrand(val keyword: String){
    TESLA("Tesla"),
    OTHER(""),
    ;

    companion object
}
