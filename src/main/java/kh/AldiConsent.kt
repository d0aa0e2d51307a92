package kh

typealias AldiConsent = ya.ConsentManager
