// Stand-in for OptiFine's ReflectorClass: a class known by name, looked up once, null if absent.
package optifine;

public class ReflectorClass {
    private final String targetClassName;
    private boolean checked;
    private Class targetClass;

    public ReflectorClass(String targetClassName) {
        this.targetClassName = targetClassName;
    }

    public Class getTargetClass() {
        if (!this.checked) {
            this.checked = true;
            try {
                this.targetClass = Class.forName(this.targetClassName);
            } catch (ClassNotFoundException e) {
                this.targetClass = null;
            }
        }
        return this.targetClass;
    }
}
