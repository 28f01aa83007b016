// Stand-in for Fleet's RPC: a remote API's descriptor is its interface.
package fleet.rpc

inline fun <reified T : Any> remoteApiDescriptor() = T::class.java
