// Stand-in for Material Components' interface of drawables that take a shape appearance model.
package b.c.a.a.v;

public interface n {
    void setShapeAppearanceModel(j shapeAppearanceModel);
}
