// Stand-in for Material Components' shape appearance model, which no registry here serves. The
// project's code only hands it on, so it holds nothing.
package b.c.a.a.v;

public class j {
}
