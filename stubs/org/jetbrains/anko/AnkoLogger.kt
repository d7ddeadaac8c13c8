// Stand-in for org.jetbrains.anko's AnkoLogger (anko-commons, which no registry serves): the app
// only marks classes with it.
package org.jetbrains.anko

interface AnkoLogger
