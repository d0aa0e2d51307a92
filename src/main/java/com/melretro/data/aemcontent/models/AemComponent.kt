/*
 * A marker interface with no members; Banner adds only an isValid flag that implementers supply.
 */
package com.melretro.data.aemcontent.models

/**
 * A component of an AEM page, the value type of [MainContent.items]; the app's Moshi picks the
 * DTO by the component's ":type".
 */
interface AemComponent

interface Banner : AemComponent {
    val isValid: Boolean
}
