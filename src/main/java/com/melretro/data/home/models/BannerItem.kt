package com.melretro.data.home.models

/**
 * A component of the home page, the value type of [MainContent.items]; the app's Moshi picks the
 * DTO by the component's ":type".
 */
interface BannerItem
