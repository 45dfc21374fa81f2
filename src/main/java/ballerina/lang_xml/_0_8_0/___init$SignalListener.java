package ballerina.lang_xml._0_8_0;

/**
 * This is used to gracefully exit the running ballerina program.
 *
 */
class ___init$SignalListener extends Thread {


    public ___init$SignalListener() {
    }

    @Override
    public void run() {
        ___init.$moduleStop();
    }


}
