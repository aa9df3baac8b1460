/*
 * Events a caller receives about watch availability and install status.
 */
package app.service

interface WearStateListener{
     fun onNoWearDevices()
     fun onNoConnectedDevices()
     fun onPartialInstall()
 }
