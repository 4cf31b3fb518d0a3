/*
 * An application class that takes all its setup from DependencyApplication and adds nothing.
 */
package se.st1.st1mobility

import app.startup2.DependencyApplication

class MainApplication : DependencyApplication() {


}
