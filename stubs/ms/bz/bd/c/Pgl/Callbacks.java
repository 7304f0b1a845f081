// Stand-in: the callbacks that n0 registers with the security SDK's native engine (see README),
// whose work nothing in the code shows; each is an empty package-private class.
package ms.bz.bd.c.Pgl;

final class l {}
final class w {}
final class f0 {}
final class g0 {}
final class h0 {}
final class i0 {}
final class j0 {}
final class k0 {}
final class l0 {}
final class b_2 {}
final class c_2 {}
final class d_2 {}
final class e_2 {}
final class f_2 {}
final class g {}
final class h {}
final class i {}
final class j {}
final class k {}
final class m {}
final class n {}
final class o {}
final class p {}
final class q {}
final class r {}
final class s {}
final class t {}
final class u {}
final class v {}
final class x {}
final class y {}
final class z {}
final class a0 {}
final class b0 {}
final class c0 {}
final class d0 {}
final class e0 {}
