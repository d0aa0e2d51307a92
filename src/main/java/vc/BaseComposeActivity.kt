/*
 * An open AppCompatActivity base typed by a view model, with no behaviour of its own.
 */
package vc

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel

open class BaseComposeActivity<VM : ViewModel> : AppCompatActivity()
